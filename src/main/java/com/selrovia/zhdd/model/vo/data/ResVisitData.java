/*
 * Groups two int counters, one DataRecordBean and a list of DataRecordBean records, each set on
 * its own through setters with no cross-checks between them.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.DataRecordBean;

import java.util.ArrayList;

public class ResVisitData {

    private int                     browsingCount;
    private DataRecordBean          sharing;
    /**
     * visitsCount is stored apart from visitsList, so nothing keeps it equal to visitsList.size();
     * an unset count reads 0 even when the list has entries.
     */
    private int                     visitsCount;
    private ArrayList<DataRecordBean> visitsList;

    public int getBrowsingCount() {
        return browsingCount;
    }

    public DataRecordBean getSharing() {
        return sharing;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public ArrayList<DataRecordBean> getVisitsList() {
        return visitsList;
    }

    public void setBrowsingCount( int browsingCount ) {
        this.browsingCount = browsingCount;
    }

    public void setSharing( DataRecordBean sharing ) {
        this.sharing = sharing;
    }

    public void setVisitsCount( int visitsCount ) {
        this.visitsCount = visitsCount;
    }

    public void setVisitsList( ArrayList<DataRecordBean> visitsList ) {
        this.visitsList = visitsList;
    }
}
