/*
 * Wraps one ArrayList of PromotionBean items; the getter returns the same list object the setter
 * stored, so edits through either reference are shared.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.PromotionBean;

import java.util.ArrayList;

public class PromotionData {

    private ArrayList<PromotionBean> itemList;

    public ArrayList<PromotionBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<PromotionBean> itemList) {
        this.itemList = itemList;
    }
}
