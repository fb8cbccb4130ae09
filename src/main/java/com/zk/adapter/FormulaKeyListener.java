/*
 * Closes and clears the adapter's shared formula popup on the back key, for both key down and key
 * up. It returns false so the key still reaches its normal handling.
 */
package com.zk.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class FormulaKeyListener implements OnKeyListener {

	final ProjectAdapter adapter;
	
	FormulaKeyListener(ProjectAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (adapter.popup != null) {
				adapter.popup.dismiss();
				adapter.popup = null;
			}
		} 
		return false;
	}

}
