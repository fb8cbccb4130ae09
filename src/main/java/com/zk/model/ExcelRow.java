/*
 * Holds one data row parsed by ExcelHelper.readSheet. name is the text of the row's number cell,
 * and the other five fields come from text columns 1 to 5 in order. A field stays null when its
 * cell is empty, starts with "?" or "$", or comes before the number cell in that row.
 */
package com.zk.model;

import java.io.Serializable;

/**
 * @description Excel表格数据实体类
 */
public class ExcelRow implements Serializable {
    private String name;                //项目名称
    private String specification;       //项目特征
    private String material;            //材料型号
    private String dimension;           //规格尺寸
    private String note;                //备注
    private String unit;                //单位

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Set from the cell's displayed contents, so a number cell 1 gives "1", a String rather
        // than a number.
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        // Comes from column 5, the last column readSheet reads.
        this.unit = unit;
    }
}
