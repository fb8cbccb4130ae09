package com.zk.ui;

import android.view.View;
import android.widget.AdapterView;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
	final ProjectActivity activity;

	ProjectItemClickListener(ProjectActivity listener) {
		activity = listener;
	}

	/**
	 * Clicks on project list items do nothing here.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

}
