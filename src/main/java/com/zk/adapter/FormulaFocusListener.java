/*
 * Handles focus on a row's formula field: gaining focus shows the adapter's shared popup, and
 * losing it dismisses and clears that popup, then evaluates the typed formula. A formula made only
 * of digits, brackets, dots and operators is computed by FormulaEvaluator and saved through
 * ProjectDao. The result is also copied into the ProjectItem and passed to
 * ProjectActivity.updateItem, and the row label is rewritten with the new quantity. A formula that
 * fails the pattern or throws while being evaluated only sets the hint and saves nothing.
 */
package com.zk.adapter;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.calc.FormulaEvaluator;
import com.zk.dao.ProjectDao;
import com.zk.model.ProjectItem;
import com.zk.ui.ProjectActivity;
import com.zk.widget.FormulaPopup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FormulaFocusListener implements OnFocusChangeListener {
	private final EditText ed;
	private final TextView tv;
	private final ProjectItem item;
	final ProjectAdapter adapter;
	
	FormulaFocusListener(ProjectAdapter adapter, EditText ed, TextView tv, ProjectItem item) {
		this.adapter = adapter;
		this.ed = ed;
		this.tv = tv;
		this.item = item;
	}
	
	@Override
	public void onFocusChange(View v, boolean gainFocus) {
		if (gainFocus) {
			if (adapter.popup == null) {
				adapter.popup = new FormulaPopup(adapter.activity, ed, tv, item);
			}
			adapter.popup.show();
		} else {
			if (adapter.popup != null) {
				adapter.popup.dismiss();
				// Cleared so the next focus builds a popup bound to whichever field then has
				// focus.
				adapter.popup = null;
			}
			
			String formula = ed.getText().toString().trim();
			Pattern pattern = Pattern.compile("[0-9\\(\\)\\.\\+\\-\\*\\×/]*");
			Matcher matcher = pattern.matcher(formula);
			
			// The pattern's * also matches an empty string, hence the separate empty check.
			if (matcher.matches() && !formula.equals("")) {
				String result;
				try {
					result = FormulaEvaluator.evaluate(formula);
				} catch (RuntimeException e) {
					// 公式不完整或除以零等，无法计算
					ed.setHint("请输入公式如(1+2)*3");
					return;
				}
				ProjectDao dao = new ProjectDao(adapter.activity.getApplicationContext());
				System.out.println(new Double(result) + formula + item.getId() );
				dao.updateQuantityAndFormula(new Double(result), formula, item.getId());
				item.setFormula(formula);
				item.setQuantities(new Double(result));
				ProjectActivity.updateItem(item);
				tv.setTextSize(18);
		        tv.setText("构件名："+item.getComponentName() + " 型号：" + item.getType() + " "
		                + result + item.getUnit());
			} else {
				ed.setHint("请输入公式如(1+2)*3");
			}
		}
		
	}

}
