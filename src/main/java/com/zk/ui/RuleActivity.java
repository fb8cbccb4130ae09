/*
 * Displays one rule text from the app's assets. The asset path comes from the "path" extra; the
 * file is read line by line and the whole text is put into the tv_rule TextView.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RuleActivity extends Activity {

    private String[] chapterTitles = { "第一章  土（石）方工程", "第二章 桩与地基基础工程", "第三章    砌筑工程",
            "第四章    混凝土及钢筋混凝土工程",
            "第五章  厂库房大门、特种门、木结构工程", "第六章  金属结构工程", "第七章 屋面及防水工程", "第八章  防腐、隔热、保温工程",
            "第九章  建筑物超高增加费", "第十章  混凝土、钢筋混凝土模板及支撑工程", "第十一章 脚手架工程", "第十二章 垂直运输工程"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);

        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        AssetManager mng = getResources().getAssets();

        TextView rulecontent = (TextView) findViewById(R.id.tv_rule);
        BufferedReader bf = null;
        try {
            // Without an explicit charset, InputStreamReader decodes with the platform default,
            // which is UTF-8 on Android.
            bf = new BufferedReader(new InputStreamReader(mng.open(path)));
            String temp = null;
            StringBuilder builder = new StringBuilder();
            while ((temp = bf.readLine()) != null) {
                // readLine strips line terminators, so one is appended after every line, the last
                // included.
                builder.append(temp
                        + System.getProperty("line.separator"));
            }
            rulecontent.setText(builder);
        } catch (IOException e) {
            // If the asset cannot be opened or read, the TextView keeps whatever text the layout
            // gave it.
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
