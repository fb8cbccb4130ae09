/*
 * Negative-button handler for a dialog on ProjectDetailActivity; it only dismisses the dialog and
 * leaves the item and the screen unchanged.
 */
package com.zk.ui;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final ProjectDetailActivity activity;

    DismissDialogClickListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
