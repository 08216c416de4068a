/*
 * Holds three integer counters and a list of CharLineBean points. The counters are stored on their
 * own and are not computed from the list.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.CharLineBean;

import java.util.ArrayList;

public class CharLineData {

    /**
     * Each counter stays 0 until its setter runs.
     */
    private int browsingMumber;
    private int shareMumber;
    private int visitsMumber;
    /**
     * The field is declared as ArrayList rather than List, so setList accepts only an ArrayList or
     * a subclass of it.
     */
    private ArrayList<CharLineBean> list;

    public int getBrowsingMumber() {
        return browsingMumber;
    }

    public ArrayList<CharLineBean> getList() {
        return list;
    }

    public int getShareMumber() {
        return shareMumber;
    }

    public int getVisitsMumber() {
        return visitsMumber;
    }

    public void setBrowsingMumber(int browsingMumber) {
        this.browsingMumber = browsingMumber;
    }

    public void setList(ArrayList<CharLineBean> list) {
        this.list = list;
    }

    public void setShareMumber(int shareMumber) {
        this.shareMumber = shareMumber;
    }

    public void setVisitsMumber(int visitsMumber) {
        this.visitsMumber = visitsMumber;
    }


}
