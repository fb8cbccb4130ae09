/*
 * Feeds an expandable list whose groups are the CategoryItem entries and whose children are the
 * ExcelRow entries whose name starts with that group's code. Each of getChildrenCount, getChild
 * and getChildView rescans the whole inventory list with the same prefix test. The count and the
 * child positions therefore agree as long as neither list changes between calls. Views are built
 * fresh on each call, and ids are plain positions.
 */
package com.zk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zk.model.CategoryItem;
import com.zk.model.ExcelRow;

import java.util.ArrayList;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter
{

    /**
     * Raw list of ExcelRow from which children are picked by name prefix, in list order. A row can
     * fall under several groups when one code is a prefix of another: codes "01" and "0101" both
     * take a row named "010203".
     */
    private ArrayList inventoryItems;
    private ArrayList categories;
    private Context context;

    public CategoryExpandableAdapter(Context context, ArrayList inventoryItems, ArrayList categories)
    {
        this.context = context;
        this.inventoryItems = inventoryItems;
        this.categories = categories;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        String parentCode = ((CategoryItem) categories.get(groupPosition))
                .getCode();
        ArrayList temp = new ArrayList();
        for (int i = 0; i < inventoryItems.size(); i++)
        {
            if (((ExcelRow) inventoryItems.get(i)).getName().startsWith(
                    parentCode))
                temp.add(inventoryItems.get(i));
        }
        // childPosition must be below getChildrenCount(groupPosition), or temp.get throws
        // IndexOutOfBoundsException; an empty code matches every row.
        return temp.get(childPosition);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent)
    {
        String parentCode = ((CategoryItem) categories.get(groupPosition))
                .getCode();
        // This is the same filter as getChildrenCount and must stay identical, or the list asks
        // for positions this list does not have.
        ArrayList temp = new ArrayList();
        for (int i = 0; i < inventoryItems.size(); i++)
        {
            if (((ExcelRow) inventoryItems.get(i)).getName().startsWith(
                    parentCode))
                temp.add(inventoryItems.get(i));
        }
        TextView childTextView = new TextView(context);
        childTextView.setTextSize(18);
        childTextView.setText(((ExcelRow) temp.get(childPosition)).getName()
                + "  "
                + ((ExcelRow) temp.get(childPosition)).getSpecification());
        return childTextView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        String parentCode = ((CategoryItem) categories.get(groupPosition))
                .getCode();
        int count = 0;
        for (int i = 0; i < inventoryItems.size(); i++)
        {
            if (((ExcelRow) inventoryItems.get(i)).getName().startsWith(
                    parentCode))
                count++;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent)
    {
        // convertView is not reused, and the leading spaces push the code and name to the right
        // within the new TextView.
        TextView groupTextView = new TextView(context);
        groupTextView.setTextSize(20);
        groupTextView.setText("     "
                + ((CategoryItem) categories.get(groupPosition)).getCode()
                + "  "
                + ((CategoryItem) categories.get(groupPosition)).getName());
        return groupTextView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions that shift when either list changes, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

}
