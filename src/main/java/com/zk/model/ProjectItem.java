/*
 * One row of the project table. ProjectDao.loadProjectItems fills it through setters, and
 * ExcelHelper.exportToExcel reads it through getters to write one sheet row. Serializable, so it
 * can pass through Java serialization.
 */
package com.zk.model;

import java.io.Serializable;

public class ProjectItem implements Serializable{
	/**
	 * Matches the _id primary key used by update and delete. AUTOINCREMENT ids start at 1, so the
	 * default 0 matches no stored row.
	 */
	private int id;
	private String projectName;
	private String type;
	private String componentName;
	private String formula;
	/**
	 * Kept as a double to match the REAL quantities column; unset it is 0.0.
	 */
	private double quantities;
	private String unit;
	
	/**
	 * Leaves id at 0 and every String null until the setters run.
	 */
	public ProjectItem(){}
	
	public ProjectItem(int id, String projectName, String type,
			String componentName, String formula, double quantities,
			String unit) {
		super();
		this.id = id;
		this.projectName = projectName;
		this.type = type;
		this.componentName = componentName;
		this.formula = formula;
		this.quantities = quantities;
		this.unit = unit;
	}

	public int getId() {
		return id;
	}
	public void setQuantities(double quantities) {
		this.quantities = quantities;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getComponentName() {
		return componentName;
	}
	
	public void setFormula(String formula) {
		this.formula = formula;
	}
	
	public String getFormula() {
		return formula;
	}

	
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public double getQuantities() {
		return quantities;
	}
	
	public String getUnit() {
		return unit;
	}
}
