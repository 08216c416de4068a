/*
 * Groups nine numeric values with a list of MarkResourceBean entries, each read and written
 * through plain getters and setters. Nothing here computes one value from another, so any relation
 * between a counter and its Compare partner depends on whoever fills them. The list is stored and
 * returned by reference, and has two setters that differ only in the declared parameter type.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.MarkResourceBean;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchData {
    private int           browsingMumber;
    /**
     * Each Compare field is a separate int beside its base counter; neither is derived from the
     * other, and both start at 0.
     */
    private int           browsingMumberCompare;
    private List<MarkResourceBean> marketingCenter;
    private int           shareMumber;
    private int           shareMumberCompare;
    /**
     * Held as a double, unlike the String field of the same name in UserTodoData, so no text
     * parsing is needed before doing arithmetic on it.
     */
    private double        userZddPercentComplete;
    private int           vipCount;
    private int           visitorCount;
    private int           visitsMumber;
    private int           visitsMumberCompare;

    public int getBrowsingMumber() {
        return browsingMumber;
    }

    public int getBrowsingMumberCompare() {
        return browsingMumberCompare;
    }

    public List<MarkResourceBean> getMarketingCenter() {
        return marketingCenter;
    }

    public int getShareMumber() {
        return shareMumber;
    }

    public int getShareMumberCompare() {
        return shareMumberCompare;
    }

    public double getUserZddPercentComplete() {
        return userZddPercentComplete;
    }

    public int getVipCount() {
        return vipCount;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public int getVisitsMumber() {
        return visitsMumber;
    }

    public int getVisitsMumberCompare() {
        return visitsMumberCompare;
    }

    public void setBrowsingMumber( int browsingMumber ) {
        this.browsingMumber = browsingMumber;
    }

    public void setBrowsingMumberCompare( int browsingMumberCompare ) {
        this.browsingMumberCompare = browsingMumberCompare;
    }

    public void setMarketingCenter( List<MarkResourceBean> marketingCenter ) {
        this.marketingCenter = marketingCenter;
    }

    public void setShareMumber( int shareMumber ) {
        this.shareMumber = shareMumber;
    }

    public void setShareMumberCompare( int shareMumberCompare ) {
        this.shareMumberCompare = shareMumberCompare;
    }

    public void setUserZddPercentComplete( double userZddPercentComplete ) {
        this.userZddPercentComplete = userZddPercentComplete;
    }

    public void setVipCount( int vipCount ) {
        this.vipCount = vipCount;
    }

    public void setVisitorCount( int visitorCount ) {
        this.visitorCount = visitorCount;
    }

    public void setVisitsMumber( int visitsMumber ) {
        this.visitsMumber = visitsMumber;
    }

    public void setVisitsMumberCompare( int visitsMumberCompare ) {
        this.visitsMumberCompare = visitsMumberCompare;
    }

    /**
     * An argument whose static type is ArrayList selects this more specific overload at compile
     * time; it stores the list exactly as the List version does, so both calls leave the same
     * state.
     */
    public void setMarketingCenter(ArrayList<MarkResourceBean> marketingCenter) {
        this.marketingCenter = marketingCenter;
    }
}
