/*
 * Bundles four int counters with a list of TeamMemberBean entries; every field is written only
 * through its own setter, so the values can disagree with one another.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.TeamMemberBean;

import java.util.ArrayList;

public class TeamMemberData {

    /**
     * These ints default to 0, so a value that was never set cannot be told apart from a real
     * zero.
     */
    private int count;
    private int zddTeamCount;
    private int zddTeamUserCount;
    private int quantity;
    /**
     * getList returns this exact list reference, so a caller's changes to it show up in later
     * reads.
     */
    private ArrayList<TeamMemberBean> list;

    public int getCount() {
        return count;
    }

    public ArrayList<TeamMemberBean> getList() {
        return list;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getZddTeamCount() {
        return zddTeamCount;
    }

    public int getZddTeamUserCount() {
        return zddTeamUserCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<TeamMemberBean> list) {
        this.list = list;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setZddTeamCount(int zddTeamCount) {
        this.zddTeamCount = zddTeamCount;
    }

    public void setZddTeamUserCount(int zddTeamUserCount) {
        this.zddTeamUserCount = zddTeamUserCount;
    }
}
