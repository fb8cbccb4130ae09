/*
 * Closes the given dialog without saving anything when its cancel button is pressed; the stored
 * activity is not used in the click.
 */
package com.zk.ui;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final ProjectActivity activity;
    private final Dialog dialog;

    CancelDialogClickListener(ProjectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
