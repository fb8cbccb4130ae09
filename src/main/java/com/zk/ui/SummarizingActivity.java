/*
 * Shows totals for one project: the "pjname" extra is passed to ProjectDao.summarize, and each
 * entry of the returned map is written as "key : value" on its own line in tv_summarizing.
 */
package com.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectDao;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class SummarizingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_summarizing);
		
		Intent intent=this.getIntent();
		String pjname=intent.getStringExtra("pjname");
		ProjectDao pd=new ProjectDao(getApplicationContext());
		HashMap<String,Double> result=pd.summarize(pjname);
		StringBuilder sb=new StringBuilder();
		Set<Entry<String,Double>> entries=result.entrySet();
		// HashMap iteration order is unspecified, so the line order on screen is not fixed.
		for(Entry<String,Double> entry: entries){
			String key=entry.getKey();
			Double value=entry.getValue();
			sb.append(key+" : "+value.toString()+System.getProperty("line.separator"));
		}
		TextView tv=(TextView)findViewById(R.id.tv_summarizing);
		tv.setText(sb);
	}

}
