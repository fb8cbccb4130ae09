/*
 * Backs a three-entry home grid in which each gv_home_item cell pairs a fixed label with a
 * drawable icon.
 */
package com.zk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;

public class MenuAdapter extends BaseAdapter {

	private Context context;
	/**
	 * labels and icons are parallel by index, and getCount reads labels, so icons must be at least
	 * as long. Adding an entry means adding to both.
	 */
	private String[] labels = { "工程向导", "清单规则", "定额规则" };
	private int[] icons = { R.drawable.projectguide, R.drawable.iventory,
			R.drawable.quota };

	public MenuAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label string itself, not an id.
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.gv_home_item, null);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_home_item);
		TextView tv_label = (TextView) view.findViewById(R.id.tv_home_item);
		iv_icon.setImageResource(icons[position]);
		tv_label.setText(labels[position]);
		return view;
	}

}
