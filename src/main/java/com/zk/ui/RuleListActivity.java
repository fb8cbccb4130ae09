/*
 * Lists the files in the "rule" asset folder by chapter name. Each file name's numeric prefix
 * selects a title from chapterTitles, and RuleListItemClickListener receives the raw file names so
 * that a tapped position maps back to its file.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ListView;

import com.zk.adapter.MainListAdapter;
import com.zk.construction_costs_helper.R;

import java.io.IOException;

public class RuleListActivity extends Activity {

    private String[] chapterTitles = { "第一章  土（石）方工程", "第二章 桩与地基基础工程", "第三章    砌筑工程",
            "第四章    混凝土及钢筋混凝土工程",
            "第五章  厂库房大门、特种门、木结构工程", "第六章  金属结构工程", "第七章 屋面及防水工程", "第八章  防腐、隔热、保温工程",
            "第九章  建筑物超高增加费", "第十章  混凝土、钢筋混凝土模板及支撑工程", "第十一章 脚手架工程", "第十二章 垂直运输工程"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rulelist);

        AssetManager mng = getResources().getAssets();

        try {
            String[] files = mng.list("rule");

            // Twelve slots, one per chapter title, so the folder is expected to hold at most
            // twelve files.
            String[] titles = new String[12];
            for (int i = 0; i < files.length; i++) {
                String filename = files[i];
                // Every name needs a dot preceded by a number from 1 to 12, e.g. "3.txt" gives
                // "3", which becomes 3 and selects chapterTitles[2].
                String num = filename.substring(0, filename
                        .indexOf("."));
                System.out.println(num);
                int temp = Integer.parseInt(num);
                System.out.println(temp + chapterTitles[temp - 1]);
                titles[i] = chapterTitles[temp - 1];
            }
            ListView listview = (ListView) findViewById(R.id.lv_rulelist);
            listview.setAdapter(new MainListAdapter(this, titles));
            // files and titles share indexes, so position i in the list refers to files[i].
            listview
                    .setOnItemClickListener(new RuleListItemClickListener(
                            this, files));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
