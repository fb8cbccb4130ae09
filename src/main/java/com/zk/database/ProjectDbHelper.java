/*
 * Opens or creates project.db at schema version 1. On first creation it makes projectlist for
 * project names and project for one row per component, tied to a project only by the projectname
 * text. onUpgrade does nothing.
 */
package com.zk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库Helper
 */
public class ProjectDbHelper extends SQLiteOpenHelper {
	
	public ProjectDbHelper(Context context) {
		super(context, "project.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//存放现有所有项目
		String sql = "CREATE TABLE projectlist(_id integer primary key autoincrement, projectname varchar(16))";
		db.execSQL(sql);
		System.out.println("table projectlist created");
		//存放某个项目中各个组件的信息
		String sql1 = "CREATE TABLE project(_id integer primary key autoincrement, projectname varchar(16),type varchar(16),componentname varchar(16),formula varchar(128) DEFAULT NULL,quantities real(32),unit varchar(8))";
		db.execSQL(sql1);
		System.out.println("table project created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
