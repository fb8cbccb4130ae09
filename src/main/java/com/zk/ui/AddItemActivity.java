/*
 * Screen for trying out a formula. The formula field gets a focus listener, and when focus leaves
 * the field the listener writes the result or an error into the result view.
 */
package com.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;

/**
 * 公式检查：输入框失去焦点后在下方显示计算结果
 */
public class AddItemActivity extends Activity {
	/**
	 * These fields are package-private, and tests in com.zk.ui read them directly.
	 */
	EditText formulaInput;
	TextView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_item);
		formulaInput = (EditText) findViewById(R.id.ed_formula);
		resultView = (TextView) findViewById(R.id.tv_result);
		formulaInput.setOnFocusChangeListener(new AddItemFocusListener(this));
	}
}
