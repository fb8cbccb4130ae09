package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RuleListItemClickListener implements AdapterView.OnItemClickListener {
    final RuleListActivity activity;
    private final String[] ruleNames;

    RuleListItemClickListener(RuleListActivity activity2, String[] strArr) {
        this.activity = activity2;
        this.ruleNames = strArr;
    }

    @Override
    public void onItemClick(AdapterView<?> adpView, View view, int index, long l) {
        Intent intent = new Intent(this.activity, RuleActivity.class);
        // The index must fall within ruleNames, so the array has to match the list rows in order.
        intent.putExtra("path", "rule/" + ruleNames[index]);
        this.activity.startActivity(intent);
    }
}
