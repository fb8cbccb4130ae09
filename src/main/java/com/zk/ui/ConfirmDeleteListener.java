/*
 * Positive-button handler for the delete dialog from ProjectDeleteListener: it removes the
 * long-pressed project from the name store, its rows from ProjectDao, the in-memory list and the
 * adapter, then closes MainActivity.
 */
package com.zk.ui;

import android.content.DialogInterface;

import com.zk.dao.ProjectDao;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final ProjectDeleteListener listener;

	private final int position;

	ConfirmDeleteListener(ProjectDeleteListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The name is read by position before anything is removed, because the later removal goes
		// by value.
		String project = (String) listener.activity.projectNames.get(position);
		listener.activity.projectNameDao.delete(project);
		new ProjectDao(listener.activity.getApplicationContext())
				.deleteByProjectName(project);
		// Removes the String by equality, so only the first matching name leaves the list.
		listener.activity.projectNames.remove(project);
		listener.activity.adapter.notifyDataSetChanged();
		listener.activity.finish();
	}

}
