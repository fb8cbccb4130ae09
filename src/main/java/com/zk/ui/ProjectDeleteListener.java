/*
 * Long-pressing a project in MainActivity asks for confirmation; the dialog's buttons are wired to
 * ConfirmDeleteListener with the pressed position or to CancelDeleteListener.
 */
package com.zk.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ProjectDeleteListener implements AdapterView.OnItemLongClickListener {
	final MainActivity activity;

	ProjectDeleteListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("啊哦");
		dialog.setMessage("确定要删除该项目吗？");
		dialog.setPositiveButton("确定", new ConfirmDeleteListener(this, position));
		dialog.setNegativeButton("取消", new CancelDeleteListener(this));
		dialog.show();
		// Returning false reports the long click as not consumed.
		return false;
	}

}
