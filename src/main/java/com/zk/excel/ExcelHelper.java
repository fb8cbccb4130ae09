/*
 * Uses the jxl library to write project items to an .xls file under external storage and to read
 * one sheet of an .xls stream into ExcelRow objects. readSheet also collects category headings,
 * cells starting with "$", into an instance list that getCategories returns. That list only grows,
 * so reading twice with one instance repeats categories. exportToExcel is static and does not
 * touch the list.
 */
package com.zk.excel;

import android.os.Environment;

import jxl.Cell;
import jxl.CellType;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import com.zk.model.CategoryItem;
import com.zk.model.ExcelRow;
import com.zk.model.ProjectItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * @discription Excel工作类，用于处理Excel文件
 */
public class ExcelHelper {
	/**
	 * Filled only by readSheet; getCategories hands out this same list.
	 */
	private ArrayList cachedCategories = new ArrayList();
	
	//导出成功返回文件路径，否则返回null
	public static String exportToExcel(String filename, ArrayList list) {

		// Returns the file path on success and null on IOException or when a cell can't be
		// written. Every element of list must be a ProjectItem.
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory()+"/zjzs/");
        // mkdir creates only the zjzs level, so the storage root itself must already exist.
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdir();
        }
		// The filename is appended as given, so the caller supplies any extension.
		String path = Environment.getExternalStorageDirectory()+"/zjzs/"+filename;
		File file = new File(path);
		WritableWorkbook workbook = null;
		try {
			workbook = Workbook.createWorkbook(file);
			
			WritableSheet sheet = workbook.createSheet("sheet1", 0);
			// Sheet row i holds item i: column 1 project, 2 component, 3 type, 4 formula, 5
			// quantity, 6 unit; column 0 stays empty.
			for (int i = 0; i < list.size(); i++) {
				Label componentName = new Label(2, i, ((ProjectItem)list.get(i)).getComponentName());
				Label projectName = new Label(1, i, ((ProjectItem)list.get(i)).getProjectName());
				Label type = new Label(3, i, ((ProjectItem)list.get(i)).getType());
				Label formula = new Label(4, i, ((ProjectItem)list.get(i)).getFormula());
				// The quantity is written as a text label, for example 12.5 becomes the text
				// "12.5", not a number cell.
				Label quantities = new Label(5, i, (((ProjectItem)list.get(i)).getQuantities())+"");
				Label unit = new Label(6, i, ((ProjectItem)list.get(i)).getUnit());
				try {
					sheet.addCell(projectName);
					sheet.addCell(componentName);
					sheet.addCell(type);
					sheet.addCell(formula);
					sheet.addCell(quantities);
					sheet.addCell(unit);
				} catch (RowsExceededException l) {
					l.printStackTrace();
					path = null;
				} catch (WriteException w) {
					w.printStackTrace();
					path = null;
				}
			}	
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The workbook is written to the file only here, after every cell has been added, and
			// only if createWorkbook succeeded.
			if (workbook != null) {
				try {
					workbook.write();
					workbook.close();
					return path;
				} catch (WriteException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	//返回缓存的类别项，没有则返回null
	public ArrayList getCategories(){
		// Returns null rather than an empty list when nothing is cached, so callers must check for
		// null.
		if(cachedCategories.size() > 0)
			return cachedCategories;
		else return null;
	}

	//读取某一张表中的数据返回集合
	public ArrayList readSheet(InputStream in, int indexSheets) {
		Workbook rwb = null;
		ArrayList<ExcelRow> rows = new ArrayList<>();
		try {
			rwb = Workbook.getWorkbook(in);
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// rwb is still null when the stream was not a readable .xls, and an empty list comes back.
		if (rwb == null)
			return rows;
		// 获取指定的Sheet表
		Sheet rs = rwb.getSheet(indexSheets);

		// 获取列数和行数

		int rscols = rs.getColumns();

		int rsRows = rs.getRows();

		// A NUMBER cell starts a new row object named by its text; later text cells in columns 1
		// to 5 of the same sheet row fill its fields. Example: [1, "C20", "steel", "200x200", "",
		// "m3"] gives name "1", specification "C20", material "steel", dimension "200x200", no
		// note and unit "m3". A sheet row with no number cell is dropped.
		for (int i = 0; i < rsRows; i++)// 依次循环,得到所需数据
		{
			ExcelRow cur= null;
			for (int j = 0; j < rscols; j++)// 固定表格的数据的格式
			{
				Cell cell = rs.getCell(j, i);
				if(cell.getType() == CellType.NUMBER){
					// A second number cell in the same row replaces cur, losing the fields set
					// before it.
					cur = new ExcelRow();
					cur.setName(cell.getContents()); //项目名称单独的行
					continue;
				}else if(cell.getType() == CellType.DATE){
					System.out.print("木有时间吧");
					continue;
				}else{
					String value = cell.getContents();
					if(value.startsWith("$")) { //对以$开头的类别进行缓存
						// The value must contain "（", "：" and "）" or substring throws. For
						// example, "$砖砌体（编码：010401）" gives key "砖砌体" and code "10401", because the
						// +2 skips the colon and one more character.
						String key = value.substring(value.indexOf("$")+1,value.indexOf("（"));
						String code = value.substring(value.indexOf("：")+2,value.indexOf("）"));
						CategoryItem item = new CategoryItem(key,code);
						cachedCategories.add(item);
					}
					// "$" headings go only into the category cache, never into rows.
					if("".equals(value)||value.startsWith("?")||value.startsWith("$"))
						continue;//如果没数据或者不是数据行直接跳到下一次循环
					//按列号j分别存入对应字段
					switch (j){
						case 1:if(cur!=null)cur.setSpecification(value);break;
						case 2:if(cur!=null)cur.setMaterial(value);break;
						case 3:if(cur!=null)cur.setDimension(value);break;
						case 4:if(cur!=null)cur.setNote(value);break;
						case 5:if(cur!=null)cur.setUnit(value);break;
						default:
							break;
					}
				}
			}
			//这行读完了将这行数据存进容器
			if(cur != null)
				rows.add(cur);
		}
		// Closes the workbook only; the input stream stays with the caller.
		rwb.close();
		return rows;
	}
}
