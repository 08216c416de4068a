/*
 * Collects the parts of a course detail response: one nested object, two lists and two integers.
 * Gson fills them from JSON, and the accessors expose them unchanged.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.ChapterBean;
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean;
import com.selrovia.zhdd.model.vo.bean.PromotionBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseDetailsData {

    private PromotionBean activityInfo;
    private List<CourseDetailsBean> details;
    /**
     * Both ints stay 0 when the JSON omits them, so callers see a missing value and a real zero as
     * the same thing.
     */
    private int shoucang;
    private int watchIndex;
    /**
     * The JSON key starts with a capital C, unlike the Java field, and this annotation is what
     * lets Gson find it. Without it, chapterList would stay null.
     */
    @SerializedName("ChapterList")
    private List<ChapterBean> chapterList;

    public PromotionBean getActivityInfo() {
        return activityInfo;
    }

    public List<ChapterBean> getChapterList() {
        return chapterList;
    }

    public List<CourseDetailsBean> getDetails() {
        return details;
    }

    public int getShoucang() {
        return shoucang;
    }

    public int getWatchIndex() {
        return watchIndex;
    }

    public void setActivityInfo(PromotionBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setChapterList(List<ChapterBean> chapterList) {
        this.chapterList = chapterList;
    }

    public void setDetails(List<CourseDetailsBean> details) {
        this.details = details;
    }

    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }

    public void setWatchIndex(int watchIndex) {
        this.watchIndex = watchIndex;
    }
}
