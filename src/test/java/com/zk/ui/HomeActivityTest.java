/*
 * Checks that the home grid shows three entries, each with its label and icon resource, and that
 * clicking entry i starts the screen at the same index.
 */
package com.zk.ui;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.zk.construction_costs_helper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void menuShowsThreeEntriesThatOpenTheirScreens() {
		// visible() lets the grid lay out, so getChildAt returns the entries.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
		GridView grid = (GridView) home.findViewById(R.id.gv_home);
		String[] labels = { "工程向导", "清单规则", "定额规则" };
		int[] icons = { R.drawable.projectguide, R.drawable.iventory, R.drawable.quota };
		Class[] screens = { MainActivity.class, InventoryActivity.class, RulesActivity.class };
		assertEquals(3, grid.getChildCount());
		for (int i = 0; i < 3; i++) {
			View item = grid.getChildAt(i);
			assertEquals(labels[i], ((TextView) item.findViewById(R.id.tv_home_item)).getText().toString());
			// getCreatedFromResId reports which drawable resource the icon was built from.
			assertEquals(icons[i], shadowOf(((ImageView) item.findViewById(R.id.iv_home_item)).getDrawable())
					.getCreatedFromResId());
			grid.performItemClick(item, i, i);
			// getNextStartedActivity consumes the queued intent, so each pass only sees the start
			// caused by its own click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
