/*
 * Builds one level of the rules browser from an asset directory, given by the "path" extra or by
 * "rule" when that extra is absent. Folder titles come from title.properties, keyed by folder
 * name. For a file entry, its first line serves as the title. RulesItemClickListener receives the
 * raw entry names in the same order as the titles, so a tapped position maps to its asset entry.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ListView;

import com.zk.adapter.MainListAdapter;
import com.zk.construction_costs_helper.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class RulesActivity extends Activity {

    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rulelist);

        AssetManager mng = getResources().getAssets();

        Properties p = new Properties();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(mng
                    .open("title.properties")));
            // If the properties cannot be loaded, p stays empty and every folder title below is
            // null.
            p.load(bf);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        if (path == null) {
            path = "rule";
        }
        try {

            String[] files = mng.list(path);

            String[] titles = new String[files.length];
            // Reset so the finally block only sees a reader opened in the loop, not the one
            // already closed for the properties file.
            bf=null;
            for (int i = 0; i < files.length; i++) {
                // files have their title on the first line, folders take theirs from title.properties
                if(files[i].contains(".")) {
                 bf=new BufferedReader(new InputStreamReader(mng.open(path+"/"+files[i])));
                 // Reads just the first line, e.g. a file whose text begins with a chapter heading
                 // is listed under that heading.
                 titles[i] = bf.readLine();
                 // Closed right away, so one reader is open at a time; the finally block covers a
                 // read that throws first.
                 bf.close();
                } else {
                    // A folder name absent from title.properties yields a null title.
                    titles[i] = p.getProperty(files[i]);
                }
            }
            ListView listview = (ListView) findViewById(R.id.lv_rulelist);
            listview.setAdapter(new MainListAdapter(this, titles));
            listview.setOnItemClickListener(new RulesItemClickListener(this,
                    files));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
