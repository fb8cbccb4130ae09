/*
 * On a long press in ProjectActivity's list, it opens ProjectDetailActivity for the pressed item
 * and passes the item as a serializable "component" extra along with its "position".
 */
package com.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zk.model.ProjectItem;

class ProjectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ProjectActivity activity;

    ProjectItemLongClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ProjectDetailActivity.class);
        ProjectItem component = (ProjectItem) ProjectActivity.projectItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("component", component);
        intent.putExtras(bundle);
        // The detail screen uses this position to remove the same entry from the shared list after
        // a delete.
        intent.putExtra("position", position);
        this.activity.startActivityForResult(intent, 0);
        // Returning false marks the long click as not consumed.
        return false;
    }
}
