/*
 * Reads and writes the project table, which holds one row per component of a named project,
 * through a ProjectDbHelper that each DAO instance creates for itself. Every method gets a
 * database handle from the helper, runs one SQL statement with bound parameters if the handle
 * reports open, then closes the handle before returning. No connection is kept between calls.
 * Reads return new collections; writes report neither success nor an affected row count. summarize
 * groups a project's rows by type and adds up their quantities.
 */
package com.zk.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zk.database.ProjectDbHelper;
import com.zk.model.ProjectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据库操作类
 */
public class ProjectDao {
	/**
	 * Owned by this DAO; every method below opens its database through it and closes it again.
	 */
	private ProjectDbHelper dbHelper;
	
	public  ProjectDao(Context context) {
		dbHelper = new ProjectDbHelper(context);
	}
	
	/**
	 * An aggregate query with no GROUP BY returns exactly one row, so -1 is kept only when the
	 * database is not open.
	 */
	public int getMaxId() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int maxId = -1;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select MAX(_id) from project", null);
			if (cursor.moveToNext()) {
				maxId = cursor.getInt(0);
			}
			cursor.close();	
		}
		db.close();
		return maxId;
	}
	
	/**
	 * 列出某个项目中的所有组件项
	 * @param projectName
	 */
	public List loadProjectItems(String projectName) {
		// Raw list of ProjectItem; it stays empty when nothing matches or the database is not
		// open.
		List componentList = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			// The getter indexes below follow this column order; the project name is set from the
			// argument, which the WHERE clause guarantees is equal to column 1.
			Cursor cursor = db.rawQuery("SELECT _id,projectname,type,componentname,formula,quantities,unit from project where projectname=?", new String[]{projectName});
			while (cursor.moveToNext()) {
				ProjectItem item = new ProjectItem();
				item.setId(cursor.getInt(0));
				item.setProjectName(projectName);
				item.setType(cursor.getString(2));
				item.setComponentName(cursor.getString(3));
				item.setFormula(cursor.getString(4));
				item.setQuantities(cursor.getDouble(5));
				item.setUnit(cursor.getString(6));
				componentList.add(item);
			}
			cursor.close();
		}
		db.close();
		return componentList;
	}
	
	/**
	 * 更新组件单个工程量
	 * @param quantity
	 * @param formula
	 * @param id
	 */
	public void updateQuantityAndFormula(double quantity,String formula,int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		System.out.println(db.isOpen());
		if (db.isOpen()) {
			// The binding order quantity, formula, id matches the placeholders; an id with no row
			// changes nothing and raises no error.
			db.execSQL("UPDATE project SET quantities=?,formula=?  where _id=?", new Object[]{quantity,formula,id});
		}
		db.close();
	}
	/**修改后的组件*/
	public void updateProjectItem(String componentName,String type,String unit,double quantity,String formula,int id)
	{
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		if (db.isOpen()) {
			// Rewrites every editable column except projectname, so an item can't be moved to
			// another project this way.
			db.execSQL("UPDATE project SET componentname=?,type=?,unit=?,quantities=?,formula=?  where _id=?",
					new Object[]{componentName,type,unit,quantity,formula,id});
		}
		db.close();
	}
	/**
	 * 向数据库中添加一项组件
	 * @param projectName
	 * @param category
	 * @param componentName
	 * @param formula
	 * @param quantity
	 * @param unit
	 */
	public void insertProjectItem(String projectName, String category, String componentName,
			String formula, double quantity, String unit) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// _id is left out so AUTOINCREMENT assigns it; there is no duplicate check, so the
			// same component can be inserted twice.
			db.execSQL("INSERT INTO project (projectname,type,componentname,formula,quantities,unit) values(?,?,?,?,?,?)", new Object[]{projectName, category, componentName, formula, quantity, unit});
		}
		db.close();
	}
	
	public void deleteByProjectName(String projectName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Removes all component rows of the project; the project's entry in projectlist is
			// removed separately by ProjectListDao.delete.
			db.execSQL("DELETE FROM project where projectname=?", new Object[]{projectName});
		}
		db.close();
	}
	
	public void delete(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.execSQL("DELETE FROM project where _id=?", new Object[]{id});
		}
		db.close();
	}
	/**输入projectname 返回该项目的哈希表，类别->工程量*/
	public HashMap  summarize(String projectName) {
		//以哈希表存储统计数据，第1个Object是分类，第2个是该分类的工程量
		HashMap table = new HashMap();	
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = null;
		if (db.isOpen()) {
			// total() yields 0.0 for a group whose quantities are all NULL, never NULL itself.
			// Example: rows (A, 2.5), (A, 1.5), (B, 3) give {A=4.0, B=3.0}; rows with a NULL type
			// form one group stored under the key null.
			sql = "SELECT type,total(quantities) from project where projectname=? group by type";
			Cursor cursor = db.rawQuery(sql, new String[]{projectName});
			while (cursor.moveToNext()) {
				table.put(cursor.getString(0), cursor.getDouble(1));
			}
			cursor.close();		
		}
		db.close();
		return table;
	}
}
