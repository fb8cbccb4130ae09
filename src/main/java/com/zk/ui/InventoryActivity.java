/*
 * Lists the titles of the inventory rule sheets, and the click listener opens the grouped view of
 * the chosen sheet.
 */
package com.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.zk.adapter.MainListAdapter;
import com.zk.construction_costs_helper.R;

/**
 * 清单规则：2013qd.xls 的五张表
 */
public class InventoryActivity extends Activity {

	/**
	 * Titles are shown in this order, and in InventoryTest position 0 (earthwork) leads to the
	 * workbook's first sheet.
	 */
	private String[] sheetTitles = { "土石方工程", "地基处理与边坡支护工程", "桩基工程", "砌筑工程",
			"混凝土及钢筋混凝土工程" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory);
		ListView listview = (ListView) findViewById(R.id.lv_inventory);
		listview.setAdapter(new MainListAdapter(this, sheetTitles));
		listview.setOnItemClickListener(new InventorySheetClickListener(this));
	}
}
