/*
 * Opens InventoryDetailActivity for the tapped row of InventoryItemActivity, passing the row as
 * the serializable "inventoryitem" extra.
 */
package com.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zk.model.ExcelRow;

class InventoryItemClickListener implements AdapterView.OnItemClickListener {
	final InventoryItemActivity activity;

	InventoryItemClickListener(InventoryItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, InventoryDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes activity.items directly, the list the adapter was given, so the
        // displayed row and the passed row match.
        ExcelRow info = (ExcelRow) activity.items.get(position);
        bundle.putSerializable("inventoryitem", info);
        intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
