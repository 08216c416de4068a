/*
 * Holds two lists of GroupBean and one list of CircleBannerBean. Gson binds each one to the JSON
 * key named in its annotation.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.CircleBannerBean;
import com.selrovia.zhdd.model.vo.bean.GroupBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupData {

    /**
     * The JSON keys differ from the field names, so these annotations decide which list is which.
     * associationList fills groupData and myAssociationList fills groupDataOwn; swapping the two
     * annotations would swap the lists.
     */
    @SerializedName("associationList")
    private ArrayList<GroupBean> groupData;

    @SerializedName("myAssociationList")
    private ArrayList<GroupBean> groupDataOwn;

    @SerializedName("taxBanner")
    private ArrayList<CircleBannerBean> taxBanner;

    public ArrayList<CircleBannerBean> getTaxBanner() {
        return taxBanner;
    }

    public void setTaxBanner(ArrayList<CircleBannerBean> taxBanner) {
        this.taxBanner = taxBanner;
    }

    public ArrayList<GroupBean> getGroupData() {
        return groupData;
    }

    public void setGroupData(ArrayList<GroupBean> groupData) {
        this.groupData = groupData;
    }

    public void setGroupDataOwn(ArrayList<GroupBean> groupDataOwn) {
        this.groupDataOwn = groupDataOwn;
    }

    public ArrayList<GroupBean> getGroupDataOwn() {
        return groupDataOwn;
    }
}
