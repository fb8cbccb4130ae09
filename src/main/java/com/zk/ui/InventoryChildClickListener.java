package com.zk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zk.model.CategoryItem;
import com.zk.model.ExcelRow;

import java.util.ArrayList;

/**
 * Opens the detail screen for a child row of a category group in InventoryCategoryActivity.
 */
class InventoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final InventoryCategoryActivity activity;

	@SuppressWarnings("rawtypes")
	private final ArrayList groups;

	@SuppressWarnings("rawtypes")
	InventoryChildClickListener(InventoryCategoryActivity activity,
			ArrayList groups) {
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(activity, InventoryDetailActivity.class);
		Bundle bundle = new Bundle();
        CategoryItem cate = (CategoryItem) this.groups.get(groupPosition);
        // the first row of the group is found by code prefix, the child is offset from it
        ExcelRow temp = null;
        for (int i = 0; i < activity.items.size(); i++) {
        	ExcelRow info=(ExcelRow)activity.items.get(i);
            if (info.getName().startsWith(cate.getCode())) {
                // Children are taken as the rows right after the first match. For example, a first
                // match at 10 with child 2 gives row 12.
                temp = (ExcelRow) activity.items.get(i + childPosition);
                break;
            }
        }
        if(temp!=null){
	        bundle.putSerializable("inventoryitem", temp);
	        intent.putExtras(bundle);
	        activity.startActivity(intent);
        }
		// Returning false reports the child click as not consumed.
		return false;
	}

}
