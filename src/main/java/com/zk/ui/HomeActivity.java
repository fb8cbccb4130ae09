/*
 * Home menu: MenuAdapter fills a grid, and clicking an entry opens its screen (project guide,
 * inventory rules or quota rules), as HomeActivityTest checks.
 */
package com.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.zk.adapter.MenuAdapter;
import com.zk.construction_costs_helper.R;

/**
 * 主界面：工程向导、清单规则、定额规则
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		GridView gridview = (GridView) findViewById(R.id.gv_home);
		gridview.setAdapter(new MenuAdapter(this));
		gridview.setOnItemClickListener(new HomeItemClickListener(this));
	}
}
