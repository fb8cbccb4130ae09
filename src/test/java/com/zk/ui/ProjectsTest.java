/*
 * Robolectric tests for the project list: each test reaches MainActivity through the home grid,
 * then drives the real dialogs and checks both the screen and the stored data in ProjectListDao
 * and ProjectDao. Stored names outlive the activity, so a later openMain in the same test sees
 * earlier projects.
 */
package com.zk.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectDao;
import com.zk.dao.ProjectListDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

	/** 主界面 → 工程向导 */
	private MainActivity openMain() {
		// Grid item 0 on the home screen starts MainActivity; that intent is replayed through
		// buildActivity(...).setup() so the new activity runs its full lifecycle.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gv_home);
		grid.performItemClick(null, 0, 0);
		return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Opens the new-project dialog, types the name and presses OK; the dialog is returned so
	 * callers can see whether OK closed it or left it open.
	 */
	private Dialog create(MainActivity main, String name) {
		main.create(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_projectname)).setText(name);
		dialog.findViewById(R.id.bt_ok).performClick();
		return dialog;
	}

	@Test
	public void createdProjectsAreListedAndOpen() {
		MainActivity main = openMain();
		// A padded name is accepted, closes the dialog and reaches ProjectActivity trimmed in the
		// pjname extra.
		assertFalse(create(main, " 一号楼 ").isShowing());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("一号楼", intent.getStringExtra("pjname"));
		create(main, "二号楼");
		assertEquals(2, ((ListView) main.findViewById(R.id.lv_main)).getAdapter().getCount());

		// A fresh MainActivity lists the stored names in creation order, and position 1 opens the
		// second one.
		main = openMain();
		ListView list = (ListView) main.findViewById(R.id.lv_main);
		assertEquals(Arrays.asList("一号楼", "二号楼"), main.projectNames);
		list.performItemClick(null, 1, 1);
		assertEquals("二号楼", shadowOf(main).getNextStartedActivity().getStringExtra("pjname"));
	}

	@Test
	public void emptyNameIsRefusedAndCancelCloses() {
		MainActivity main = openMain();
		// A whitespace-only name counts as empty: a toast appears, the dialog stays open, nothing
		// is stored and nothing starts.
		Dialog dialog = create(main, "  ");
		assertEquals("项目名称不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertTrue(new ProjectListDao(main).getProjectNames().isEmpty());
		assertNull(shadowOf(main).getNextStartedActivity());
		dialog.findViewById(R.id.bt_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void deleteRemovesNameAndItemsOnlyWhenConfirmed() {
		MainActivity main = openMain();
		create(main, "一号楼");
		create(main, "二号楼");
		ProjectDao dao = new ProjectDao(main);
		// One item per project shows that deleting one project removes only its own items.
		dao.insertProjectItem("一号楼", "MU10", "砖墙", "", 0, "m3");
		dao.insertProjectItem("二号楼", "MU10", "砖墙", "", 0, "m3");
		ListView list = (ListView) main.findViewById(R.id.lv_main);

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs whatever the dialog click posted before the checks below.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, new ProjectListDao(main).getProjectNames().size());
		assertFalse(main.isFinishing());

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("二号楼"), new ProjectListDao(main).getProjectNames());
		assertTrue(dao.loadProjectItems("一号楼").isEmpty());
		assertEquals(1, dao.loadProjectItems("二号楼").size());
		assertTrue(main.isFinishing());
	}

	@Test
	public void listedNameIsNotStoredTwice() {
		ProjectListDao dao = new ProjectListDao(openMain());
		// addProjectName returns true when it stores a name and false for a name already listed.
		assertTrue(dao.addProjectName("一号楼"));
		assertFalse(dao.addProjectName("一号楼"));
		assertEquals(Arrays.asList("一号楼"), dao.getProjectNames());
	}
}
