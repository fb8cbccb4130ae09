package com.zk.excel;

import android.os.Environment;

import b.c.a.c;
import b.c_2;
import b.d.a.ca;
import b.d.e;
import b.d.p;
import b.d.q;
import b.d.r;
import b.f;
import b.s;
import b.v;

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
	 * Filled by readSheet from cells starting with "$" and never cleared, so reading the same
	 * sheet twice adds duplicates.
	 */
	private ArrayList cachedItems = new ArrayList();
	
	//导出成功返回文件路径，否则返回null
	public static String exportToExcel(String filename, ArrayList list) {

		// Returns the file path on success and null on IOException. Every element of list must be
		// a ProjectItem.
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory()+"/zjzs/");
        if (!mediaStorageDir.exists()){
            // Only the zjzs folder itself is created, so the storage root must already exist.
            mediaStorageDir.mkdir();
        }
		String path = Environment.getExternalStorageDirectory()+"/zjzs/"+filename;
		File file = new File(path);
		q workbook = null;
		try {
			workbook = v.a(file);
			
			p sheet = workbook.a("sheet1", 0);
			for (int i = 0; i < list.size(); i++) {
				// The first argument runs 1 to 6 in a fixed order and the second is the list
				// index, so each item gets one entry.
				e componentName = new e(2, i, ((ProjectItem)list.get(i)).getComponentName());
				e projectName = new e(1, i, ((ProjectItem)list.get(i)).getProjectName());
				e type = new e(3, i, ((ProjectItem)list.get(i)).getType());
				e formula = new e(4, i, ((ProjectItem)list.get(i)).getFormula());
				// Concatenation turns the double into text. For example, 12.5 gives "12.5" and 3
				// gives "3.0".
				e quantities = new e(5, i, (((ProjectItem)list.get(i)).getQuantities())+"");
				e unit = new e(6, i, ((ProjectItem)list.get(i)).getUnit());
				try {
					sheet.a(projectName);
					sheet.a(componentName);
					sheet.a(type);
					sheet.a(formula);
					sheet.a(quantities);
					sheet.a(unit);
				} catch (ca l) {
					l.printStackTrace();
				} catch (r w) {
					w.printStackTrace();
				}
			}	
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (workbook != null) {
				try {
					workbook.c();
					workbook.b();
					return path;
				} catch (r e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	//返回缓存的类别项，没有则返回null
	public ArrayList getItems(){
		// Returns null, not an empty list, when nothing is cached.
		if(cachedItems.size() > 0)
			return cachedItems;
		else return null;
	}

	//读取某一张表中的数据返回集合
	public ArrayList readSheet(InputStream in, int indexSheets) {
		v rwb = null;
		ArrayList<ExcelRow> rows = new ArrayList<>();
		try {
			rwb = v.a(in);
		} catch (c e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 获取指定的Sheet表
		s rs = rwb.a(indexSheets);

		// 获取列数和行数

		int rscols = rs.b();

		int rsRows = rs.a();

		for (int i = 0; i < rsRows; i++)// 依次循环,得到所需数据
		{
			ExcelRow cur= null;
			for (int j = 0; j < rscols; j++)// 固定表格的数据的格式
			{
				c_2 cell = rs.a(j, i);
				// A record begins only here. Cells earlier in the same row are dropped because cur
				// is still null.
				if(cell.c() == f.c){
					cur = new ExcelRow();
					cur.setName(cell.d()); //项目名称单独的行
					continue;
				}else if(cell.c() == f.k){
					System.out.print("木有时间吧");
					continue;
				}else{
					String value = cell.d();
					if(value.startsWith("$")) { //对以$开头的类别进行缓存
						// The value must contain "（", "：" and "）" or substring throws. For
						// example, "$Steel（unit： t）" gives key "Steel" and unit "t", because the
						// +2 skips the colon and one more character.
						String key = value.substring(value.indexOf("$")+1,value.indexOf("（"));
						String unit = value.substring(value.indexOf("：")+2,value.indexOf("）"));
						CategoryItem item = new CategoryItem(key,unit);
						cachedItems.add(item);
					}
					// "$" cells are cached above, then skipped like empty cells.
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
		rwb.c();
		return rows;
	}
}
