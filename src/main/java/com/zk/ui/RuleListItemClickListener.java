/*
 * Opens RuleActivity for the tapped row of RuleListActivity's list and passes a path made of
 * "rule/" plus the name at that position.
 */
package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RuleListItemClickListener implements AdapterView.OnItemClickListener {
    final RuleListActivity activity;
    private final String[] ruleNames;

    RuleListItemClickListener(RuleListActivity activity, String[] ruleNames) {
        this.activity = activity;
        this.ruleNames = ruleNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, RuleActivity.class);
        // ruleNames must be in the same order as the list rows; for example, a row named x.txt
        // gives the path rule/x.txt.
        intent.putExtra("path", "rule/" + ruleNames[position]);
        this.activity.startActivity(intent);
    }
}
