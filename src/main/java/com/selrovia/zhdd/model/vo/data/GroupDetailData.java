package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.GroupBean;

import f.r.b.y.c;

public class GroupDetailData {

    /**
     * The field is public, so it can be assigned directly without going through setGroupData.
     */
    @c("associationDetail")
    public GroupBean groupData;

    public GroupBean getGroupData() {
        return groupData;
    }

    public void setGroupData(GroupBean groupData) {
        this.groupData = groupData;
    }

}
