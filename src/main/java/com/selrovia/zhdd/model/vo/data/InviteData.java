/*
 * Holds one ArrayList of InviteBean named list. The getter returns the stored reference, and it is
 * null until set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.InviteBean;

import java.util.ArrayList;

public class InviteData {

    private ArrayList<InviteBean> list;

    public ArrayList<InviteBean> getList() {
        return list;
    }

    public void setList(ArrayList<InviteBean> list) {
        this.list = list;
    }
}
