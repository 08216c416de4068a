/*
 * Holds one ArrayList of EventBean under itemList, the same field name used by the other
 * single-list wrappers in this package.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.EventBean;

import java.util.ArrayList;

public class GroupEventData {


    private ArrayList<EventBean> itemList;

    public ArrayList<EventBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<EventBean> itemList) {
        this.itemList = itemList;
    }
}
