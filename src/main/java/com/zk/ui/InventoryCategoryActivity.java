/*
 * Reads one sheet of the bundled 2013qd.xls asset and shows its rows grouped under their
 * categories in an expandable list, where a child click opens that item. The helper collects the
 * categories while reading, so readSheet must run before getCategories on the same helper. The
 * list button opens the same sheet as a flat, searchable list.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.zk.adapter.CategoryExpandableAdapter;
import com.zk.construction_costs_helper.R;
import com.zk.excel.ExcelHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 一张清单表按类别分组显示
 */
public class InventoryCategoryActivity extends Activity {
	private int sheet;
	ArrayList items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory_category);
		// The value is -1 when the extra is missing. The same index is passed on by list().
		sheet = getIntent().getIntExtra("sheet", -1);
		try {
			InputStream input = getAssets().open("2013qd.xls");
			ExcelHelper helper = new ExcelHelper();
			items = helper.readSheet(input, sheet);
			input.close();
			ArrayList groups = helper.getCategories();
			ExpandableListView listview = (ExpandableListView) findViewById(R.id.elv_inventory);
			listview.setAdapter(new CategoryExpandableAdapter(this, items, groups));
			listview.setOnChildClickListener(new InventoryChildClickListener(this, groups));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 列表按钮：同一张表的列表和搜索 */
	public void list(View v) {
		Intent intent = new Intent(this, InventoryItemActivity.class);
		intent.putExtra("sheet", sheet);
		startActivity(intent);
	}
}
