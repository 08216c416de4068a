/*
 * Holds one ArrayList of CourseBean, which the getter returns and the setter replaces as a whole.
 * It stays null until it is set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.CourseBean;

import java.util.ArrayList;

public class CourserHistoryData {

    private ArrayList<CourseBean> itemList;

    public ArrayList<CourseBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<CourseBean> itemList) {
        this.itemList = itemList;
    }
}
