/*
 * Holds three int counters and a list of DataRecordBean records; the counters are stored apart
 * from the list and never computed from it.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.DataRecordBean;

import java.util.ArrayList;

public class VisitData {
    /**
     * Each counter defaults to 0 until its setter runs, so an absent value reads the same as zero.
     */
    private int                     browsingMumber;
    /**
     * getList returns the stored list itself, so a caller's changes to it are visible to every
     * later reader.
     */
    private ArrayList<DataRecordBean> list;
    private int                     shareMumber;
    private int                     visitsMumber;

    public int getBrowsingMumber() {
        return browsingMumber;
    }

    public ArrayList<DataRecordBean> getList() {
        return list;
    }

    public int getShareMumber() {
        return shareMumber;
    }

    public int getVisitsMumber() {
        return visitsMumber;
    }

    public void setBrowsingMumber( int browsingMumber ) {
        this.browsingMumber = browsingMumber;
    }

    public void setList( ArrayList<DataRecordBean> list ) {
        this.list = list;
    }

    public void setShareMumber( int shareMumber ) {
        this.shareMumber = shareMumber;
    }

    public void setVisitsMumber( int visitsMumber ) {
        this.visitsMumber = visitsMumber;
    }
}
