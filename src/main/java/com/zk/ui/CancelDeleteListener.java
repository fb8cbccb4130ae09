/*
 * Negative-button handler for the project delete dialog: it only closes the dialog and changes no
 * data.
 */
package com.zk.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	final ProjectDeleteListener listener;

	CancelDeleteListener(ProjectDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
