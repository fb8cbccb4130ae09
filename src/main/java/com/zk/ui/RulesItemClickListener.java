/*
 * Navigates a tree of rule entries: tapping a row in RulesActivity builds a child path from the
 * activity's current path and the tapped name. That path is opened either in RuleActivity or in a
 * new RulesActivity, so each directory level gets its own screen on the back stack.
 */
package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RulesItemClickListener implements AdapterView.OnItemClickListener {
    final RulesActivity activity;
    private final String[] pathNames;

    RulesItemClickListener(RulesActivity activity, String[] pathNames) {
        this.activity = activity;
        this.pathNames = pathNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries with a dot are rule files; others are sub-directories
        if (this.pathNames[position].contains(".")) {
            Intent intent = new Intent(this.activity, RuleActivity.class);
            intent.putExtra("path", this.activity.path + "/" + this.pathNames[position]);
            this.activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(this.activity, RulesActivity.class);
        intent.putExtra("path", this.activity.path + "/" + this.pathNames[position]);
        this.activity.startActivity(intent);
    }
}
