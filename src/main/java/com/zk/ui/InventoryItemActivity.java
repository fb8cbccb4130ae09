/*
 * Shows rows of the bundled inventory workbook in a list and lets the user filter them. Rows come
 * from the "inventoryitems" extra when a search launched this screen, otherwise from the sheet
 * chosen by the "sheet" extra. search builds the matching subset and starts a new instance of this
 * same activity with it, so each search stacks another screen. Row clicks go to
 * InventoryItemClickListener, which indexes the same items list the adapter shows.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.zk.adapter.InventoryAdapter;
import com.zk.construction_costs_helper.R;
import com.zk.excel.ExcelHelper;
import com.zk.model.ExcelRow;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class InventoryItemActivity extends Activity {
    private int sheet;
    ArrayList items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_item);

        AssetManager mng = getResources().getAssets();
        // A missing "sheet" extra yields -1.
        this.sheet = getIntent().getIntExtra("sheet", -1);

        InputStream input = null;
        try {
            // The workbook stream is opened even when the rows arrive in the intent; the finally
            // block closes it in either case.
            input = mng.open("2013qd.xls");

            ListView listview = (ListView) findViewById(R.id.lv_inventory_item);
            items = ((ArrayList) getIntent().getSerializableExtra(
                    "inventoryitems"));
            // Passed-in search results take priority; the sheet is read only when the extra is
            // absent.
            if (items == null) {
                items = new ExcelHelper().readSheet(input, sheet);
            }
            listview.setAdapter(new InventoryAdapter(items, this));
            listview
                    .setOnItemClickListener(new InventoryItemClickListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Matches rows whose specification contains the typed text. An empty query matches every row,
     * since contains("") is true.
     */
    public void search(View v) {
        EditText ed = (EditText) findViewById(R.id.ed_search_inventory);
        String str = ed.getText().toString();
        ArrayList list = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            ExcelRow info = (ExcelRow) items.get(i);
            if (info.getSpecification().contains(str)) {
                list.add(info);
            }
        }
        // When nothing matches, a toast is shown and no new screen opens.
        if(list.size()>0) {
            Intent it=new Intent(this,InventoryItemActivity.class);
            Bundle bu=new Bundle();
            bu.putSerializable("inventoryitems",list);
            it.putExtras(bu);
            startActivity(it);
        } else {
            Toast.makeText(this,"什么都没找到",Toast.LENGTH_LONG).show();
        }
    }

}
