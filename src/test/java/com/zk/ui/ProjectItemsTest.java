/*
 * Drives the project screen end to end under Robolectric. Before each test, a project named 一号楼 is
 * created through MainActivity's dialog and opened. The tests then add components, type formulas
 * on the popup keypad, edit and delete on the detail screen, summarize, export, use the formula
 * checker, and call ProjectDao directly. State is shared through ProjectActivity's static item
 * list and the database that ProjectDao reads. The helpers add, row and press stand in for the
 * user's taps.
 */
package com.zk.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zk.construction_costs_helper.R;
import com.zk.dao.ProjectDao;
import com.zk.model.ProjectItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectItemsTest {
	/**
	 * The project screen under test, recreated before each test.
	 */
	private ProjectActivity project;
	/**
	 * Opened on the project activity's context, so it reads the same database the screens write
	 * to.
	 */
	private ProjectDao dao;

	/** 工程向导 → 新建项目"一号楼" → ProjectActivity */
	@Before
	public void openProject() {
		// Goes through the real create dialog, so the project is made the way the app makes it.
		// The OK click starts ProjectActivity, and that intent is reused below.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.create(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_projectname)).setText("一号楼");
		dialog.findViewById(R.id.bt_ok).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// visible() attaches the window, which the list needs to lay out its rows and the keypad
		// popup needs as an anchor.
		project = Robolectric.buildActivity(ProjectActivity.class, intent).setup().visible().get();
		dao = new ProjectDao(project);
	}

	/**
	 * Fills the add dialog and presses OK. The dialog is returned so callers can see whether it
	 * stayed open, which it does when a field fails validation.
	 */
	private Dialog add(String name, String type, String unit) {
		project.add(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ed_componentname)).setText(name);
		((EditText) dialog.findViewById(R.id.ed_type)).setText(type);
		((EditText) dialog.findViewById(R.id.ed_unit)).setText(unit);
		dialog.findViewById(R.id.bt_ok).performClick();
		return dialog;
	}

	private View row(int position) {
		// Idling runs queued layout and adapter refreshes first. getChildAt counts visible
		// children, which match positions only while the list is scrolled to its top.
		shadowOf(Looper.getMainLooper()).idle();
		return ((ListView) project.findViewById(R.id.lv_project)).getChildAt(position);
	}

	/**
	 * Walks the keypad depth first and clicks each Button labelled with key. The keypad has one
	 * button per label, so exactly one click happens.
	 */
	private static void press(View keypad, String key) {
		if (keypad instanceof Button && ((Button) keypad).getText().toString().equals(key)) {
			keypad.performClick();
		} else if (keypad instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) keypad).getChildCount(); i++) {
				press(((ViewGroup) keypad).getChildAt(i), key);
			}
		}
	}

	@Test
	public void addItemStoresRowOrToastsOnEmptyField() {
		// An empty type keeps the dialog open, shows a toast saying name, type, unit or formula
		// must not be empty, and stores nothing.
		assertTrue(add("砖墙", "", "m3").isShowing());
		assertEquals("项目名称或类型或单位或公式不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(dao.loadProjectItems("一号楼").isEmpty());
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With every field filled, the dialog closes and one row is stored with an empty formula
		// and quantity 0.0. The in-memory list gets the same id, and the row reads name, type,
		// then quantity and unit.
		assertFalse(add("砖墙", "MU10", "m3").isShowing());
		ProjectItem item = (ProjectItem) dao.loadProjectItems("一号楼").get(0);
		assertEquals("砖墙", item.getComponentName());
		assertEquals("MU10", item.getType());
		assertEquals("m3", item.getUnit());
		assertEquals("", item.getFormula());
		assertEquals(0.0, item.getQuantities(), 0);
		assertEquals(item.getId(), ((ProjectItem) ProjectActivity.projectItems.get(0)).getId());
		assertEquals("构件名：砖墙 型号：MU10 0.0m3",
				((TextView) row(0).findViewById(R.id.tv_projectname)).getText().toString());
	}

	@Test
	public void formulaKeypadEvaluatesAndSavesWhenFocusLeaves() {
		add("砖墙", "MU10", "m3");
		// Focusing the formula field of row 0 is what brings up the keypad popup.
		EditText field = (EditText) row(0).findViewById(R.id.ed_formula);
		field.requestFocus();
		PopupWindow popup = shadowOf(project.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Typing 33 and then delete leaves a single 3, so the field reads (1+2)*3.
		for (String key : new String[] { "(", "1", "+", "2", ")", "*", "3", "3", "删除" }) {
			press(popup.getContentView(), key);
		}
		assertEquals("(1+2)*3", field.getText().toString());
		// OK clears focus: the popup closes, and the formula is evaluated ((1+2)*3 = 9) and saved
		// together with its text.
		press(popup.getContentView(), "确定");
		assertFalse(popup.isShowing());
		ProjectItem item = (ProjectItem) dao.loadProjectItems("一号楼").get(0);
		assertEquals(9.0, item.getQuantities(), 0);
		assertEquals("(1+2)*3", item.getFormula());
		// The refreshed row shows 9 with no decimal, unlike the 0.0 of a new row.
		assertTrue(((TextView) row(0).findViewById(R.id.tv_projectname)).getText().toString().endsWith(" 9m3"));
	}

	@Test
	public void unfinishedFormulaSetsHintAndBackClosesKeypad() {
		add("砖墙", "MU10", "m3");
		EditText field = (EditText) row(0).findViewById(R.id.ed_formula);
		field.requestFocus();
		// Setting the text directly skips the keypad. Losing focus on the unfinished (1+ puts the
		// example formula in the hint and saves nothing.
		field.setText("(1+");
		field.clearFocus();
		assertEquals("请输入公式如(1+2)*3", field.getHint().toString());
		assertEquals(0.0, ((ProjectItem) dao.loadProjectItems("一号楼").get(0)).getQuantities(), 0);
		assertEquals("", ((ProjectItem) dao.loadProjectItems("一号楼").get(0)).getFormula());

		field.requestFocus();
		PopupWindow popup = shadowOf(project.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Back on the field closes the keypad while it is showing.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(popup.isShowing());
	}

	@Test
	public void detailSavesEditsAndDeletesOnConfirm() {
		add("砖墙", "MU10", "m3");
		ListView list = (ListView) project.findViewById(R.id.lv_project);
		// The long-click listener starts the detail screen for a result, and its intent carries
		// the component.
		list.getOnItemLongClickListener().onItemLongClick(list, row(0), 0, 0);
		Intent intent = shadowOf(project).getNextStartedActivityForResult().intent;
		ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
		((EditText) detail.findViewById(R.id.ed_componentname)).setText("砌块墙");
		((EditText) detail.findViewById(R.id.ed_unit)).setText("m2");
		detail.save(null);
		assertTrue(detail.isFinishing());
		// Delivering the result runs onActivityResult, and its notifyDataSetChanged makes row 0
		// show the edits.
		shadowOf(project).receiveResult(intent, 0, null);
		ProjectItem item = (ProjectItem) dao.loadProjectItems("一号楼").get(0);
		assertEquals("砌块墙", item.getComponentName());
		assertEquals("m2", item.getUnit());
		assertEquals("构件名：砌块墙 型号：MU10 0.0m2",
				((TextView) row(0).findViewById(R.id.tv_projectname)).getText().toString());

		list.getOnItemLongClickListener().onItemLongClick(list, row(0), 0, 0);
		detail = Robolectric.buildActivity(ProjectDetailActivity.class,
				shadowOf(project).getNextStartedActivityForResult().intent).setup().get();
		detail.delete(null);
		// Cancel keeps the item. Idling runs the queued button callback before the count is
		// checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, dao.loadProjectItems("一号楼").size());
		detail.delete(null);
		// Confirm removes the item from the database, the static list and the adapter, and it
		// finishes the detail screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(detail.isFinishing());
		assertTrue(dao.loadProjectItems("一号楼").isEmpty());
		assertTrue(ProjectActivity.projectItems.isEmpty());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void summaryShowsOneTotalPerType() {
		add("砖墙", "MU10", "m3");
		add("砌块墙", "MU10", "m3");
		add("垫层", "C15", "m3");
		List items = dao.loadProjectItems("一号楼");
		// Quantities are set through the DAO directly, so MU10 totals 9 + 1.5 = 10.5 and C15
		// totals 2, printed as 2.0.
		dao.updateQuantityAndFormula(9, "(1+2)*3", ((ProjectItem) items.get(0)).getId());
		dao.updateQuantityAndFormula(1.5, "3/2", ((ProjectItem) items.get(1)).getId());
		dao.updateQuantityAndFormula(2, "1+1", ((ProjectItem) items.get(2)).getId());
		project.summarize(null);
		SummarizingActivity summary = Robolectric.buildActivity(SummarizingActivity.class,
				shadowOf(project).getNextStartedActivity()).setup().get();
		String text = ((TextView) summary.findViewById(R.id.tv_summarizing)).getText().toString();
		String line = System.getProperty("line.separator");
		// The totals come from a HashMap, so either line order is accepted.
		assertTrue(text, text.equals("MU10 : 10.5" + line + "C15 : 2.0" + line)
				|| text.equals("C15 : 2.0" + line + "MU10 : 10.5" + line));
	}

	@Test
	public void exportWritesOneRowPerItem() throws Exception {
		add("砖墙", "MU10", "m3");
		add("垫层", "C15", "m2");
		project.export(null);
		// Export writes to zjzs/<project>.xls under external storage and shows that path in a
		// toast.
		String path = Environment.getExternalStorageDirectory() + "/zjzs/一号楼.xls";
		assertEquals("已导出到" + path, ShadowToast.getTextOfLatestToast());
		Workbook workbook = Workbook.getWorkbook(new File(path));
		Sheet sheet = workbook.getSheet(0);
		// In each row, columns 1 to 6 hold project, component, type, formula, quantity and unit.
		// Column 0 is not checked, and there is no header row.
		String[][] expected = { { "一号楼", "砖墙", "MU10", "", "0.0", "m3" }, { "一号楼", "垫层", "C15", "", "0.0", "m2" } };
		assertEquals(2, sheet.getRows());
		for (int row = 0; row < 2; row++) {
			for (int column = 1; column <= 6; column++) {
				assertEquals(expected[row][column - 1], sheet.getCell(column, row).getContents());
			}
		}
		workbook.close();
	}

	@Test
	public void formulaCheckShowsResultOrIllegalCharacters() {
		project.check(null);
		AddItemActivity check = Robolectric.buildActivity(AddItemActivity.class,
				shadowOf(project).getNextStartedActivity()).setup().visible().get();
		check.formulaInput.requestFocus();
		check.formulaInput.setText("(1+2)*3");
		// Moving focus to the calculate button makes the formula field lose focus, and that
		// triggers the calculation.
		check.findViewById(R.id.bt_calculate).requestFocus();
		// (1+2)*3 gives 9. A letter, as in 2x3, gives the illegal-character message instead of a
		// result.
		assertEquals("计算结果为:9", check.resultView.getText().toString());
		check.formulaInput.requestFocus();
		check.formulaInput.setText("2x3");
		check.findViewById(R.id.bt_calculate).requestFocus();
		assertEquals("非法字符", check.resultView.getText().toString());
	}

	@Test
	public void daoSummarizesByTypeUpdatesAndDeletesByProject() {
		dao.insertProjectItem("一号楼", "MU10", "砖墙", "", 0, "m3");
		dao.insertProjectItem("一号楼", "MU10", "砌块墙", "", 0, "m3");
		dao.insertProjectItem("二号楼", "MU10", "砖墙", "", 0, "m3");
		// The get(0) and get(1) calls rely on items coming back in insertion order.
		List items = dao.loadProjectItems("一号楼");
		dao.updateQuantityAndFormula(9, "(1+2)*3", ((ProjectItem) items.get(0)).getId());
		dao.updateQuantityAndFormula(2, "1+1", ((ProjectItem) items.get(1)).getId());
		ProjectItem item = (ProjectItem) dao.loadProjectItems("一号楼").get(0);
		assertEquals("(1+2)*3", item.getFormula());
		// Totals are per type: 9 + 2 = 11 for MU10 in 一号楼, under a single key.
		HashMap totals = dao.summarize("一号楼");
		assertEquals(1, totals.size());
		assertEquals(11.0, (Double) totals.get("MU10"), 0);
		// A project whose only item has quantity 0 still gets a 0.0 entry for its type.
		assertEquals(0.0, (Double) dao.summarize("二号楼").get("MU10"), 0);

		// Deleting by project name leaves 二号楼's row in place.
		dao.deleteByProjectName("一号楼");
		assertTrue(dao.loadProjectItems("一号楼").isEmpty());
		assertEquals(1, dao.loadProjectItems("二号楼").size());
	}
}
