package com.zk.model;

import java.io.Serializable;

/**
 * One "$" category of a sheet: its name and its item code prefix.
 */
public class CategoryItem implements Serializable {
	private String name;
	private String code;

	public CategoryItem(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
