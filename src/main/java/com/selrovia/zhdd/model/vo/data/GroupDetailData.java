/*
 * Wraps one GroupBean that Gson reads from the JSON key associationDetail. The field is public, so
 * callers can reach it without going through the getter.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.GroupBean;

import com.google.gson.annotations.SerializedName;

public class GroupDetailData {

    @SerializedName("associationDetail")
    public GroupBean groupData;

    public GroupBean getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupBean groupData) {
        this.groupData = groupData;
    }

}
