/*
 * Lists ExcelRow entries flat, one inflated inventory_lv_item row each, with the row's name in
 * tv_code and its specification in tv_name.
 */
package com.zk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.model.ExcelRow;

import java.util.ArrayList;

public class InventoryAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList items = null;

    public InventoryAdapter(ArrayList items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // items must be set by the constructor; a null list throws NullPointerException here.
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new view is inflated on every call and convertView is ignored, so rows never carry
        // state from an earlier position.
        View view = View.inflate(context, R.layout.inventory_lv_item, null);
        TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_code.setText(((ExcelRow) items.get(position)).getName());
        tv_name.setText(((ExcelRow) items.get(position)).getSpecification());

        return view;
    }

}
