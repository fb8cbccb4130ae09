/*
 * Confirm-button handler of MainActivity's new-project dialog: a non-blank trimmed name is saved,
 * shown in the list and opened in ProjectActivity.
 */
package com.zk.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class CreateProjectListener implements View.OnClickListener {
	final MainActivity activity;

	private final EditText nameInput;

	private final Dialog dialog;

	CreateProjectListener(MainActivity activity, EditText nameInput, Dialog dialog) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String result = nameInput.getText().toString().trim();
		// A blank or all-space name leaves the dialog open and only shows a toast.
		if (!result.equals("")) {
			Intent intent = new Intent(activity, ProjectActivity.class);
			intent.putExtra("pjname", result);
			// Stored first, then added to the adapter's backing list and refreshed, so the home
			// list matches storage before ProjectActivity starts.
			activity.projectNameDao.addProjectName(result);
			activity.projectNames.add(result);
			activity.adapter.notifyDataSetChanged();
			dialog.dismiss();
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "项目名称不能为空", Toast.LENGTH_SHORT).show();
		}
		
	}

}
