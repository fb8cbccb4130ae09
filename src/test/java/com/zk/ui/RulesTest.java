/*
 * Robolectric tests for browsing the rules: the home grid's item 2 opens a list of folder titles,
 * a folder opens a list of its files named by each file's first line, and a file opens
 * RuleActivity showing its whole text. The second test checks the chapter click listener's path on
 * its own.
 */
package com.zk.ui;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void foldersByTitleFilesByFirstLineAndWholeText() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		((GridView) home.findViewById(R.id.gv_home)).performItemClick(null, 2, 2);
		RulesActivity folders = Robolectric.buildActivity(RulesActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ListView list = (ListView) folders.findViewById(R.id.lv_rulelist);
		assertEquals("总说明", list.getAdapter().getItem(0));
		assertEquals("建筑工程", list.getAdapter().getItem(1));
		assertEquals("装饰装修工程", list.getAdapter().getItem(2));

		list.performItemClick(null, 1, 1);
		RulesActivity files = Robolectric.buildActivity(RulesActivity.class,
				shadowOf(folders).getNextStartedActivity()).setup().get();
		list = (ListView) files.findViewById(R.id.lv_rulelist);
		assertEquals("第一章 土石方工程", list.getAdapter().getItem(0));
		assertEquals("第二章 砌筑工程", list.getAdapter().getItem(1));

		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(files).getNextStartedActivity();
		// Position 1 in the second folder resolves to this path, which is handed to RuleActivity
		// in the path extra.
		assertEquals("rule/jianzhu/2.txt", intent.getStringExtra("path"));
		RuleActivity rule = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
		// Every line of the shown text, the last one included, ends with the platform line
		// separator.
		String line = System.getProperty("line.separator");
		assertEquals("第二章 砌筑工程" + line + "1. 砖墙按设计图示尺寸以体积计算。" + line + "2. 应扣除门窗洞口所占的体积。" + line,
				((TextView) rule.findViewById(R.id.tv_rule)).getText().toString());
	}

	@Test
	public void chapterListOpensTheChapterFileUnderRule() {
		// get() without setup() skips the lifecycle; the listener only needs the activity to start
		// an intent whose path joins rule/ with the file name at the clicked position.
		RuleListActivity chapters = Robolectric.buildActivity(RuleListActivity.class).get();
		new RuleListItemClickListener(chapters, new String[] { "1.txt" }).onItemClick(null, null, 0, 0);
		assertEquals("rule/1.txt", shadowOf(chapters).getNextStartedActivity().getStringExtra("path"));
	}
}
