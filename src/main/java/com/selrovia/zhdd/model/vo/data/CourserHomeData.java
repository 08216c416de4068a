/*
 * Serializable course module for a course page: a key, a display name, an int type, a quantity and
 * the module's list of CourseBean. Every field is set and read through plain accessors with no
 * checks.
 */
package com.selrovia.zhdd.model.vo.data;

/**
 * One course module of a course page: its key and name and its courses.
 */
public class CourserHomeData implements java.io.Serializable {
    private String itemKey;
    private String itemName;
    private int type;
    /**
     * Stored apart from tblCourses, so it need not equal that list's size.
     */
    private int quantity;
    /**
     * Null until set; the setter keeps the caller's list itself, not a copy, so later changes to
     * that list show here.
     */
    private java.util.List<com.selrovia.zhdd.model.vo.bean.CourseBean> tblCourses;

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.util.List<com.selrovia.zhdd.model.vo.bean.CourseBean> getTblCourses() {
        return tblCourses;
    }

    public void setTblCourses(java.util.List<com.selrovia.zhdd.model.vo.bean.CourseBean> tblCourses) {
        this.tblCourses = tblCourses;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
