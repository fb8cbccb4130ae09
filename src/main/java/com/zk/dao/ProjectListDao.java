/*
 * Keeps the projectlist table of project names, which is separate from the component rows in
 * project. getProjectNames and projectExists only read. addProjectName and delete first call
 * projectExists, which opens and closes its own connection, then open a writable one for the
 * change. Their boolean result tells whether the name was absent (add) or present (delete) when
 * checked.
 */
package com.zk.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zk.database.ProjectDbHelper;

import java.util.ArrayList;

public class ProjectListDao {
	private ProjectDbHelper dbHelper;
	
	public ProjectListDao(Context context) {
		dbHelper = new ProjectDbHelper(context);
	}
	
	//得到当前数据库中的所有项目名称
	public ArrayList getProjectNames() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList projectNames = new ArrayList();
		if (db.isOpen()) {
			// DISTINCT collapses repeated names, so each name appears once in the result.
			Cursor cursor = db.rawQuery("SELECT distinct projectname from projectlist", null);
			while (cursor.moveToNext()) {
				projectNames.add(cursor.getString(0));
			}
			cursor.close();
		}
		db.close();
		return projectNames;
	}
	
	public boolean projectExists(String projectName) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		boolean isExist = false;
		if (db.isOpen()) {
			// Only whether some row matches matters; the first row is enough.
			Cursor cursor = db.rawQuery("SELECT projectname from projectlist where projectname=?", new String[]{projectName});
			if (cursor.moveToNext()) {
				isExist = true;
			}
			cursor.close();
		}	
		db.close();
		return isExist;
	}
	
	public boolean addProjectName(String projectName) {
		if (!projectExists(projectName)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (db.isOpen()) {
				db.execSQL("INSERT INTO projectlist (projectname) values(?)", new Object[]{projectName});
			}
			db.close();
			// True means the name was absent at check time and the insert was issued.
			return true;
		} else {
			return false;
		}
	}
	
	public boolean delete(String projectName) {
		if (projectExists(projectName)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (db.isOpen()) {
				db.execSQL("DELETE FROM projectlist WHERE projectname=?", new Object[]{projectName});
			}
			db.close();
			return true;
		} else {
			return false;
		}
	}
}
