/*
 * Project guide: saved project names are loaded through ProjectListDao into a simple list. A click
 * on a name opens the project and a long click deletes it, both through their listeners. The
 * create button shows a dialog, and its OK listener receives the name field and the dialog itself.
 */
package com.zk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectListDao;

import java.util.ArrayList;

/**
 * 工程向导：列出所有项目，可新建、打开和删除项目
 */
public class MainActivity extends Activity {
	ProjectListDao projectNameDao;
	ArrayList projectNames;
	ArrayAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		projectNameDao = new ProjectListDao(this);
		projectNames = projectNameDao.getProjectNames();
		// ArrayAdapter shows each name in tv_projectname of main_lv_item and keeps the
		// projectNames list as its data, so changes to that list appear after
		// notifyDataSetChanged.
		adapter = new ArrayAdapter(this, R.layout.main_lv_item, R.id.tv_projectname, projectNames);
		ListView listview = (ListView) findViewById(R.id.lv_main);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new ProjectOpenListener(this));
		listview.setOnItemLongClickListener(new ProjectDeleteListener(this));
	}

	/** 新建项目按钮 */
	public void create(View v) {
		Dialog dialog = new Dialog(this);
		dialog.setTitle("新建项目");
		dialog.setContentView(R.layout.dialog_create_project);
		EditText nameInput = (EditText) dialog.findViewById(R.id.ed_projectname);
		// OK gets the field and the dialog so it can read the name and close the dialog.
		// ProjectItemsTest shows that it then starts the project screen.
		dialog.findViewById(R.id.bt_ok).setOnClickListener(new CreateProjectListener(this, nameInput, dialog));
		dialog.findViewById(R.id.bt_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}
}
