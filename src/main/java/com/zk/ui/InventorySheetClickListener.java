/*
 * Responds to taps on InventoryActivity's sheet list by opening InventoryCategoryActivity, passing
 * the tapped position as the "sheet" extra.
 */
package com.zk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Holds the InventoryActivity only as the context for building intents and starting the next
 * screen.
 */
class InventorySheetClickListener implements AdapterView.OnItemClickListener {
	final InventoryActivity activity;

	InventorySheetClickListener(InventoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		// Every case opens InventoryCategoryActivity with the clicked position as the "sheet" extra.
		// Positions 0 to 4 therefore select sheets 0 to 4, and any other position starts nothing.
		switch (position) {
		case 0:
			intent = new Intent(activity, InventoryCategoryActivity.class);
			intent.putExtra("sheet", position);
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity, InventoryCategoryActivity.class);
			intent.putExtra("sheet", position);
			activity.startActivity(intent);
			break;
		case 2:

			intent = new Intent(activity, InventoryCategoryActivity.class);
			intent.putExtra("sheet", position);
			activity.startActivity(intent);
			break;
		case 3:
			intent = new Intent(activity, InventoryCategoryActivity.class);
			// Cases 3 and 4 also print the position to standard output before launching.
			System.out.println(position);
			intent.putExtra("sheet", position);
			activity.startActivity(intent);
			break;
		case 4:
			intent = new Intent(activity, InventoryCategoryActivity.class);
			System.out.println(position);
			intent.putExtra("sheet", position);
			activity.startActivity(intent);
			break;
		}
	}

}
