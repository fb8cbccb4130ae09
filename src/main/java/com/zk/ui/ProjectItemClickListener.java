/*
 * Item click handler for ProjectActivity's list whose onItemClick body is empty, so taps there
 * trigger nothing.
 */
package com.zk.ui;

import android.view.View;
import android.widget.AdapterView;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
	final ProjectActivity activity;

	ProjectItemClickListener(ProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
