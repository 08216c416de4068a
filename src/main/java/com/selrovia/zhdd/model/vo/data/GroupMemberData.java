/*
 * Holds one ArrayList of GroupMemberBean named associationMemberList. The same reference is stored
 * and returned with no copy, and it is null until it is set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.GroupMemberBean;

import java.util.ArrayList;

public class GroupMemberData {

   private ArrayList<GroupMemberBean> associationMemberList;

    public ArrayList<GroupMemberBean> getAssociationMemberList() {
        return associationMemberList;
    }

    public void setAssociationMemberList(ArrayList<GroupMemberBean> associationMemberList) {
        this.associationMemberList = associationMemberList;
    }
}
