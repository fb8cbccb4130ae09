/*
 * Routes taps on HomeActivity's menu list to the next screen: position 0 opens MainActivity, 1
 * InventoryActivity and 2 RulesActivity.
 */
package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	HomeItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		// Positions outside 0 to 2 match no case, so tapping them starts nothing.
		switch (position) {
		case 0:
			intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity, InventoryActivity.class);
			activity.startActivity(intent);
			break;
		case 2:
			intent = new Intent(activity, RulesActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
