/*
 * Confirm handler for a delete prompt: it removes the item shown by ProjectDetailActivity from the
 * database by id, removes the entry at the same position from ProjectActivity's list, and then
 * closes the detail screen.
 */
package com.zk.ui;

import android.content.DialogInterface;

import com.zk.dao.ProjectDao;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final ProjectDetailActivity activity;

    DeleteConfirmClickListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        new ProjectDao(this.activity.getApplicationContext()).delete(this.activity.component.getId());
        ProjectActivity.removeItem(this.activity.position);
        this.activity.finish();
    }
}
