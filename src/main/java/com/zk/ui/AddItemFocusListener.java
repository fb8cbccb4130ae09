/*
 * Updates AddItemActivity's result label whenever the formula input loses focus, either with the
 * evaluated formula or with an error message when the text has characters outside the allowed set.
 */
package com.zk.ui;

import android.view.View;

import com.zk.calc.FormulaEvaluator;

class AddItemFocusListener implements View.OnFocusChangeListener {
	final AddItemActivity activity;

	AddItemFocusListener(AddItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 当失去输入焦点联动显示下边的TextView内容为输入框中的计算结果
		if (!hasFocus) {
			String text = activity.formulaInput.getText().toString().trim();
			// Only digits, parentheses and + - * / pass, so an inner space like "1 + 2" is
			// rejected; the * quantifier also lets a blank input reach evaluate.
			if (text.matches("[0-9\\(\\)\\+\\-\\*/]*")) {
				activity.resultView.setText("计算结果为:" + FormulaEvaluator.evaluate(text));
			} else {
				activity.resultView.setText("非法字符");
			}
		}
	}

}
