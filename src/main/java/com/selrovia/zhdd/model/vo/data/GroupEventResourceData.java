/*
 * Holds one ArrayList of GroupEventResourceBean under itemList. The getter hands out the stored
 * list itself, so changes made through it show up in this object.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.GroupEventResourceBean;

import java.util.ArrayList;

public class GroupEventResourceData {

    private ArrayList<GroupEventResourceBean> itemList;

    public ArrayList<GroupEventResourceBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<GroupEventResourceBean> itemList) {
        this.itemList = itemList;
    }
}
