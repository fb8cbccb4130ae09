/*
 * Builds a keypad from KEYS with one horizontal row per array, and gives each button zero width
 * with weight 1 so the buttons in a row share its width equally. The keypad sits in a full-width
 * PopupWindow shown at the bottom of the activity's window. Every button shares one click handler,
 * which appends the key label to the bound field, removes its last character, or clears its focus.
 */
package com.zk.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zk.model.ProjectItem;

/**
 * 公式键盘：屏幕底部的数字和运算符按键，输入到绑定的输入框。确定让输入框失去焦点，结束输入。
 */
public class FormulaPopup implements View.OnClickListener {
	/**
	 * Labels double as actions: onClick compares the text, so 删除 (delete) and 确定 (OK) here must
	 * match the strings in onClick.
	 */
	private static final String[][] KEYS = { { "7", "8", "9", "/", "(" },
			{ "4", "5", "6", "*", ")" }, { "1", "2", "3", "-", "删除" },
			{ "0", ".", "+", "确定" } };

	private final Activity activity;
	private final EditText input;
	private final PopupWindow window;

	/**
	 * context creates the views, and activity supplies the window the popup is anchored to.
	 */
	public FormulaPopup(Activity context, Activity activity, EditText input) {
		this.activity = activity;
		this.input = input;
		LinearLayout keypad = new LinearLayout(context);
		keypad.setOrientation(LinearLayout.VERTICAL);
		for (String[] row : KEYS) {
			LinearLayout line = new LinearLayout(context);
			for (String key : row) {
				Button button = new Button(context);
				button.setText(key);
				button.setOnClickListener(this);
				line.addView(button, new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
			keypad.addView(line);
		}
		// false makes the popup non-focusable, so the field keeps focus while the keypad is up.
		window = new PopupWindow(keypad, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
	}

	public FormulaPopup(Activity activity, EditText input, TextView label, ProjectItem item) {
		this(activity, activity, input);
	}

	public void show() {
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public void dismiss() {
		window.dismiss();
	}

	@Override
	public void onClick(View v) {
		String key = ((Button) v).getText().toString();
		String text = input.getText().toString();
		if (key.equals("删除")) {
			// Delete on an empty field does nothing.
			if (text.length() > 0) {
				input.setText(text.substring(0, text.length() - 1));
			}
		} else if (key.equals("确定")) {
			// Clearing focus ends input, and ProjectItemsTest shows the field's focus listener
			// then evaluates the formula and hides the keypad.
			input.clearFocus();
		} else {
			input.append(key);
		}
	}
}
