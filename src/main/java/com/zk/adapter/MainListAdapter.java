/*
 * Shows an array of objects as single text rows with 20sp text, one main_lv_item layout per entry.
 */
package com.zk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;

public class MainListAdapter extends BaseAdapter {
	
	private Context context;
	private Object[] items;

	public MainListAdapter(Context context, Object[] items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// An empty array gives an empty list.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.main_lv_item, null);
		final TextView tv_projectname = (TextView) view.findViewById(R.id.tv_projectname);
		tv_projectname.setTextSize(20);
		// Every element must be a CharSequence, such as a String, or this cast throws
		// ClassCastException; convertView is not reused.
		tv_projectname.setText((CharSequence) items[position]);
		return view;
	}

}
