/*
 * Builds one row per ProjectItem, each with a label showing component name, type, quantity and
 * unit, plus an EditText for the quantity formula. The system keyboard is kept off that field. Its
 * focus, key and click listeners share this adapter's activity and single popup field, so at most
 * one formula popup is tracked for the whole list.
 */
package com.zk.adapter;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.model.ProjectItem;
import com.zk.widget.FormulaPopup;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ProjectAdapter extends BaseAdapter
{

    Activity activity;
    private ArrayList projects;
    /**
     * Shared with the three listeners in this package. Null means no popup is tracked, and the
     * focus and key listeners reset it to null on dismiss.
     */
    FormulaPopup popup = null;

    public ProjectAdapter(ArrayList listItems, Activity activity)
    {
        this.projects = listItems;
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return projects.size();
    }

    @Override
    public Object getItem(int position)
    {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ProjectItem item = (ProjectItem) projects.get(position);
        View view = View.inflate(activity, R.layout.project_lv_item, null);
        final TextView tv_projectname = (TextView) view
                .findViewById(R.id.tv_projectname);
        EditText ed_formula = (EditText) view.findViewById(R.id.ed_formula);
        // An empty formula shows a hint instead of text, so the field stays empty for typing.
        if (item.getFormula().equals("")) {
        	ed_formula.setHint("请输入公式如(1+2)*3");
        } else {
        	ed_formula.setText(item.getFormula());
        }
        
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			ed_formula.setInputType(InputType.TYPE_NULL);
		} else {
			// 3.0及以上
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Reflection lets the field keep focus and a cursor without raising the keyboard. Any
			// failure is only printed, leaving the window-wide hidden mode in place.
			try {
				Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(ed_formula, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        ed_formula.setOnFocusChangeListener(new FormulaFocusListener(this, ed_formula, tv_projectname, item));
        ed_formula.setOnKeyListener(new FormulaKeyListener(this));
		ed_formula.setOnClickListener(new FormulaClickListener(this, ed_formula));
        tv_projectname.setTextSize(18);
        // This is the same label format FormulaFocusListener writes after a formula is saved, so
        // change both together.
        tv_projectname.setText("构件名："+item.getComponentName() + " 型号：" + item.getType() + " "
                + item.getQuantities() + item.getUnit());
        return view;
    }
    
    
}
