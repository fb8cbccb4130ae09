/*
 * Opens ProjectActivity for the tapped project in MainActivity, passing its name under "pjname",
 * the same extra that CreateProjectListener sets for new projects.
 */
package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProjectOpenListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	ProjectOpenListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ProjectActivity.class);
		String stringItem = (String) activity.projectNames.get(position);
		intent.putExtra("pjname", stringItem);
		activity.startActivity(intent);
	}

}
