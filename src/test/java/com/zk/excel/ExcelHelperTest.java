/*
 * Builds small workbooks in memory with jxl and reads them back with ExcelHelper.readSheet. The
 * tests check which rows become ExcelRow entries, which columns fill which fields, and which
 * categories the helper collects.
 */
package com.zk.excel;

import com.zk.model.CategoryItem;
import com.zk.model.ExcelRow;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ExcelHelperTest {

	@Test
	public void readSheetTakesCategoriesAndRowsStartedByNumbers() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(out);
		// Sheet 0 has no $ category line, only a number in A1. It later yields one row and null
		// categories.
		WritableSheet empty = workbook.createSheet("无类别", 0);
		empty.addCell(new Number(0, 0, 7));
		WritableSheet sheet = workbook.createSheet("表", 1);
		sheet.addCell(new Label(0, 0, "?项目编码"));
		sheet.addCell(new Label(1, 0, "?项目名称"));
		// This $ line yields category 砖砌体 with code 10401, taken from the bracketed text, as
		// asserted below.
		sheet.addCell(new Label(0, 1, "$砖砌体（编码：010401）"));
		sheet.addCell(new Label(0, 2, "前"));
		sheet.addCell(new Number(1, 2, 10401001));
		// A cell starting with ? comes back null, just like the empty column 3.
		sheet.addCell(new Label(2, 2, "?跳过"));
		sheet.addCell(new Label(4, 2, "m3"));
		sheet.addCell(new Label(5, 2, "砌砖"));
		// A row with text but no number in column 1 is not read as an item.
		sheet.addCell(new Label(1, 3, "没有编码的行"));
		workbook.write();
		workbook.close();

		ExcelHelper helper = new ExcelHelper();
		ArrayList rows = helper.readSheet(new ByteArrayInputStream(out.toByteArray()), 1);
		assertEquals(1, rows.size());
		ExcelRow row = (ExcelRow) rows.get(0);
		// Columns map in order: 1 name, 2 specification, 3 material, 4 note, 5 unit. The text in
		// column 0 is not kept.
		assertEquals("10401001", row.getName());
		assertNull(row.getSpecification());
		assertNull(row.getMaterial());
		assertEquals("m3", row.getNote());
		assertEquals("砌砖", row.getUnit());
		CategoryItem category = (CategoryItem) helper.getCategories().get(0);
		assertEquals("砖砌体", category.getName());
		assertEquals("10401", category.getCode());

		// A fresh helper is used, so no categories from the earlier read can show up.
		ExcelHelper none = new ExcelHelper();
		assertEquals(1, none.readSheet(new ByteArrayInputStream(out.toByteArray()), 0).size());
		assertNull(none.getCategories());
	}

	@Test
	public void readSheetOfANonWorkbookGivesNoRows() {
		// Bytes that are not an .xls file give an empty list, not an exception.
		assertEquals(0, new ExcelHelper().readSheet(new ByteArrayInputStream("不是表格".getBytes()), 0).size());
	}
}
