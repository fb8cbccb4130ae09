/*
 * Shows the components of the project named by the "pjname" extra, loaded through ProjectDao into
 * a list backed by ProjectAdapter. The list and the adapter are static, so the detail screen can
 * replace or remove entries through updateItem and removeItem without a reference to this
 * activity. Each onCreate replaces both. Buttons add a component through a dialog, open the
 * per-type summary, export the items to an .xls file and open the formula checker.
 */
package com.zk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.zk.adapter.ProjectAdapter;
import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectDao;
import com.zk.excel.ExcelHelper;
import com.zk.model.ProjectItem;

import java.util.ArrayList;

/**
 * 一个项目的构件列表：添加构件、输入公式、汇总、导出和公式检查
 */
public class ProjectActivity extends Activity {
	String projectName;
	/**
	 * Shared with ProjectDetailActivity. It holds ProjectItem objects in the order the DAO loads
	 * them.
	 */
	static ArrayList projectItems;
	static ProjectAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project);
		projectName = getIntent().getStringExtra("pjname");
		setTitle(projectName);
		projectItems = (ArrayList) new ProjectDao(this).loadProjectItems(projectName);
		adapter = new ProjectAdapter(projectItems, this);
		ListView listview = (ListView) findViewById(R.id.lv_project);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new ProjectItemClickListener(this));
		listview.setOnItemLongClickListener(new ProjectItemLongClickListener(this));
	}

	/**
	 * This runs for any request and result code. It is what shows the edits made by updateItem,
	 * because updateItem does not notify the adapter itself.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 详情页修改后刷新列表
		adapter.notifyDataSetChanged();
	}

	/** 用id相同的构件替换列表中的旧项 */
	public static void updateItem(ProjectItem item) {
		// Entries are matched by id, not by position. Every entry with that id is replaced, and an
		// unknown id leaves the list unchanged.
		for (int i = 0; i < projectItems.size(); i++) {
			if (((ProjectItem) projectItems.get(i)).getId() == item.getId()) {
				projectItems.set(i, item);
			}
		}
	}

	/**
	 * position indexes the static list, and the adapter is notified at once so the row disappears.
	 */
	public static void removeItem(int position) {
		projectItems.remove(position);
		adapter.notifyDataSetChanged();
	}

	/** 添加构件按钮 */
	public void add(View v) {
		Dialog dialog = new Dialog(this);
		dialog.setTitle("添加构件");
		dialog.setContentView(R.layout.dialog_add_item);
		EditText nameInput = (EditText) dialog.findViewById(R.id.ed_componentname);
		EditText typeInput = (EditText) dialog.findViewById(R.id.ed_type);
		EditText unitInput = (EditText) dialog.findViewById(R.id.ed_unit);
		dialog.findViewById(R.id.bt_ok).setOnClickListener(
				new AddProjectClickListener(this, nameInput, typeInput, unitInput, dialog));
		dialog.findViewById(R.id.bt_cancel).setOnClickListener(new CancelDialogClickListener(this, dialog));
		dialog.show();
	}

	/** 汇总按钮 */
	public void summarize(View v) {
		Intent intent = new Intent(this, SummarizingActivity.class);
		intent.putExtra("pjname", projectName);
		startActivity(intent);
	}

	/** 导出按钮 */
	public void export(View v) {
		// A null path means the export failed. ProjectItemsTest expects the file at
		// zjzs/<project>.xls under external storage.
		String path = ExcelHelper.exportToExcel(projectName + ".xls", projectItems);
		Toast.makeText(this, path == null ? "导出失败" : "已导出到" + path, Toast.LENGTH_LONG).show();
	}

	/** 公式检查按钮 */
	public void check(View v) {
		startActivity(new Intent(this, AddItemActivity.class));
	}
}
