/*
 * Walks the inventory screens the way a user would: home, sheet list, grouped sheet, then either
 * the detail or the flat list and search. The results are checked against the first sheet of the
 * bundled 2013qd.xls. Each screen is built from the intent the previous one started, so the extras
 * passed between screens are exercised too.
 */
package com.zk.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.model.CategoryItem;
import com.zk.model.ExcelRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

	/** 主界面 → 清单规则 → 第一张表 */
	private InventoryCategoryActivity openFirstSheet() {
		// Grid position 1 is the inventory entry. Item 0 of the five sheet titles then opens the
		// grouped view of the first sheet.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		((GridView) home.findViewById(R.id.gv_home)).performItemClick(null, 1, 1);
		InventoryActivity sheets = Robolectric.buildActivity(InventoryActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ListView list = (ListView) sheets.findViewById(R.id.lv_inventory);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("土石方工程", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		return Robolectric.buildActivity(InventoryCategoryActivity.class,
				shadowOf(sheets).getNextStartedActivity()).setup().get();
	}

	/**
	 * Builds the detail screen from a started intent and returns its whole text.
	 */
	private static String detail(Intent intent) {
		InventoryDetailActivity detail = Robolectric.buildActivity(InventoryDetailActivity.class, intent).setup().get();
		return ((TextView) detail.findViewById(R.id.tv_inventory_detail)).getText().toString();
	}

	@Test
	public void sheetIsGroupedByCategoryAndChildOpensDetail() {
		InventoryCategoryActivity grouped = openFirstSheet();
		ExpandableListView list = (ExpandableListView) grouped.findViewById(R.id.elv_inventory);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// The first sheet has two categories with 3 and 2 items, and stone work is the second.
		assertEquals(2, adapter.getGroupCount());
		assertEquals("石方工程", ((CategoryItem) adapter.getGroup(1)).getName());
		assertEquals(3, adapter.getChildrenCount(0));
		assertEquals(2, adapter.getChildrenCount(1));
		assertEquals("10102002", ((ExcelRow) adapter.getChild(1, 1)).getName());

		// Only group 1 is expanded, so the flat positions are group 0 at 0, group 1 at 1, and its
		// children at 2 and 3. Child (1,1) is therefore at flat position 3.
		list.expandGroup(1);
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
		String text = detail(shadowOf(grouped).getNextStartedActivity());
		String line = System.getProperty("line.separator");
		// The six lines come in a fixed order, joined with the platform separator.
		assertEquals("项目编码：10102002" + line + "项目名称：挖沟槽石方" + line + "项目特征：1.岩石类别 2.开凿深度 3.弃碴运距"
				+ line + "计量单位：m3" + line + "工程量计算规则：按设计图示尺寸沟槽底面积乘以挖石深度以体积计算" + line
				+ "工作内容：1.排地表水 2.凿石 3.运输", text);
	}

	@Test
	public void flatListOpensDetailAndSearchFindsByName() {
		InventoryCategoryActivity grouped = openFirstSheet();
		grouped.list(null);
		InventoryItemActivity flat = Robolectric.buildActivity(InventoryItemActivity.class,
				shadowOf(grouped).getNextStartedActivity()).setup().get();
		ListView list = (ListView) flat.findViewById(R.id.lv_inventory_item);
		// The flat list holds all five rows in sheet order. Position 3 is the first stone item,
		// 10102001, right after the three items of group 0.
		assertEquals(5, list.getAdapter().getCount());
		list.performItemClick(null, 3, 3);
		assertEquals("项目编码：10102001", detail(shadowOf(flat).getNextStartedActivity()).split(System.getProperty("line.separator"))[0]);

		((EditText) flat.findViewById(R.id.ed_search_inventory)).setText("石方");
		// Search starts a new item screen holding the matches. 石方 (stone work) matches two names,
		// and the first is 挖一般石方.
		flat.search(null);
		InventoryItemActivity found = Robolectric.buildActivity(InventoryItemActivity.class,
				shadowOf(flat).getNextStartedActivity()).setup().get();
		assertEquals(2, found.items.size());
		assertEquals("挖一般石方", ((ExcelRow) found.items.get(0)).getSpecification());

		((EditText) flat.findViewById(R.id.ed_search_inventory)).setText("钢结构");
		// With no match, search shows the toast 什么都没找到 (nothing found) and starts no screen.
		flat.search(null);
		assertEquals("什么都没找到", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(flat).getNextStartedActivity());
	}
}
