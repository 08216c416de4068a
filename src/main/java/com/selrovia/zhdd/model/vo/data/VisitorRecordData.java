/*
 * Carries a UserBrowsingBean, a visit count and a list of DataRecordBean entries, each set on its
 * own with no link enforced between them.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.DataRecordBean;
import com.selrovia.zhdd.model.vo.bean.UserBrowsingBean;

import java.util.List;

public class VisitorRecordData {

    private UserBrowsingBean userBrowsing;
    /**
     * Defaults to 0 and is not tied to visitsList.size(), so the two may differ.
     */
    private int visitsCount;
    private List<DataRecordBean> visitsList;

    public UserBrowsingBean getUserBrowsing() {
        return userBrowsing;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public List<DataRecordBean> getVisitsList() {
        return visitsList;
    }

    public void setUserBrowsing( UserBrowsingBean userBrowsing ) {
        this.userBrowsing = userBrowsing;
    }

    public void setVisitsCount( int visitsCount ) {
        this.visitsCount = visitsCount;
    }

    public void setVisitsList(List<DataRecordBean> visitsList) {
        this.visitsList = visitsList;
    }
}
