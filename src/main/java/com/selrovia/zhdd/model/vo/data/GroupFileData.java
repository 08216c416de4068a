/*
 * Holds one ArrayList of GroupFileBean under itemList, which is null until set. The setter
 * replaces the list reference rather than merging in entries.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.GroupFileBean;

import java.util.ArrayList;

public class GroupFileData {

    private ArrayList<GroupFileBean> itemList;

    public ArrayList<GroupFileBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<GroupFileBean> itemList) {
        this.itemList = itemList;
    }
}
