/*
 * Shows one inventory row as six labelled lines. The row arrives as a serialized ExcelRow in the
 * "inventoryitem" extra.
 */
package com.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.model.ExcelRow;

/**
 * 清单项详情
 */
public class InventoryDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inventory_detail);
		ExcelRow row = (ExcelRow) getIntent().getSerializableExtra("inventoryitem");
		// Lines are joined with the platform separator, which InventoryTest also uses to compare.
		// Labels pair with getters as written: 项目名称 (item name) comes from getSpecification, 计量单位
		// (unit) from getDimension, and 工作内容 (work content) from getUnit.
		String line = System.getProperty("line.separator");
		((TextView) findViewById(R.id.tv_inventory_detail)).setText("项目编码：" + row.getName() + line
				+ "项目名称：" + row.getSpecification() + line + "项目特征：" + row.getMaterial() + line
				+ "计量单位：" + row.getDimension() + line + "工程量计算规则：" + row.getNote() + line
				+ "工作内容：" + row.getUnit());
	}
}
