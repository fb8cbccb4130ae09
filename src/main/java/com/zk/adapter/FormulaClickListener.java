/*
 * Shows the adapter's shared formula popup when the formula field is clicked. It creates one bound
 * to this field only if none exists, so an open popup is reused rather than stacked.
 */
package com.zk.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.zk.widget.FormulaPopup;

class FormulaClickListener implements OnClickListener {
	
	private final EditText input;
	final ProjectAdapter adapter;
	
	FormulaClickListener(ProjectAdapter adapter, EditText input) {
		this.adapter = adapter;
		this.input = input;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.popup == null) {
			adapter.popup = new FormulaPopup(adapter.activity, adapter.activity, input);
		}
		adapter.popup.show();
	}

}
