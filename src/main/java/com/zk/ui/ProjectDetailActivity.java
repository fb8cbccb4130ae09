/*
 * Edits one component, received as a serialized ProjectItem in the "component" extra together with
 * its list "position". save writes the trimmed name, type and unit to the database with the
 * formula and quantity unchanged. It then puts the object into ProjectActivity's static list by id
 * and finishes, and the caller refreshes in onActivityResult. delete first asks for confirmation,
 * and the confirm listener does the removal.
 */
package com.zk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectDao;
import com.zk.model.ProjectItem;

/**
 * 构件详情：修改构件名、型号和单位，或删除构件
 */
public class ProjectDetailActivity extends Activity {
	ProjectItem component;
	/**
	 * The value is -1 when the extra is absent.
	 */
	int position;
	private EditText nameInput;
	private EditText typeInput;
	private EditText unitInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_detail);
		component = (ProjectItem) getIntent().getSerializableExtra("component");
		position = getIntent().getIntExtra("position", -1);
		nameInput = (EditText) findViewById(R.id.ed_componentname);
		typeInput = (EditText) findViewById(R.id.ed_type);
		unitInput = (EditText) findViewById(R.id.ed_unit);
		nameInput.setText(component.getComponentName());
		typeInput.setText(component.getType());
		unitInput.setText(component.getUnit());
		((TextView) findViewById(R.id.tv_quantity)).setText("公式：" + component.getFormula()
				+ "  工程量：" + component.getQuantities());
	}

	/** 保存按钮，工程量和公式不变 */
	public void save(View v) {
		// Text is trimmed, so surrounding spaces never reach the database.
		component.setComponentName(nameInput.getText().toString().trim());
		component.setType(typeInput.getText().toString().trim());
		component.setUnit(unitInput.getText().toString().trim());
		new ProjectDao(this).updateProjectItem(component.getComponentName(), component.getType(),
				component.getUnit(), component.getQuantities(), component.getFormula(), component.getId());
		// Replaces the list entry that has the same id with this object, so the project list shows
		// the new values once it refreshes.
		ProjectActivity.updateItem(component);
		finish();
	}

	/** 删除按钮 */
	public void delete(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("删除构件");
		dialog.setMessage("确定要删除该构件吗？");
		dialog.setPositiveButton("确定", new DeleteConfirmClickListener(this));
		dialog.setNegativeButton("取消", new DismissDialogClickListener(this));
		dialog.show();
	}
}
