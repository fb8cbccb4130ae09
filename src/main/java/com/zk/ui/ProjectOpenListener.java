package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProjectOpenListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	ProjectOpenListener(MainActivity listener) {
		activity = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, ProjectActivity.class);
		// The position indexes projectNames, so the list must show names in the same order. The
		// name is passed as "pjname".
		String stringItem = (String) activity.projectNames.get(arg2);
		intent.putExtra("pjname", stringItem);
		activity.startActivity(intent);
	}

}
