/*
 * Carries a course home response as seven lists. Gson fills them from JSON, and the accessors
 * return them without copying or filtering. Four of the lists hold CourseBean, so the same element
 * type arrives under different keys.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.BannerJumpBean;
import com.selrovia.zhdd.model.vo.bean.CourseBean;
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean;
import com.selrovia.zhdd.model.vo.bean.PromotionBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseHomeData {

    /**
     * CourseList and TypeList are capitalised in the JSON, so these two annotations are needed for
     * Gson to bind them. The other fields bind only because their names match their keys exactly.
     */
    @SerializedName("CourseList")
    private List<CourseBean> courseList;
    @SerializedName("TypeList")
    private List<CourseModuleBean> courseModuleList;

    /**
     * Any list whose key is missing stays null rather than empty, so a reader must check each list
     * before using it.
     */
    private List<CourseBean> bannerList;
    private List<PromotionBean> snapUpActivityList;
    private List<CourseBean> audioCourseList;
    private List<CourseBean> liveCourse;
    /**
     * bannerList and courseBannerList are separate fields with different element types, CourseBean
     * and BannerJumpBean. Reading one never yields the other.
     */
    private List<BannerJumpBean> courseBannerList;

    public List<CourseBean> getAudioCourseList() {
        return audioCourseList;
    }

    public List<CourseBean> getBannerList() {
        return bannerList;
    }

    public List<BannerJumpBean> getCourseBannerList() {
        return courseBannerList;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public List<CourseModuleBean> getCourseModuleList() {
        return courseModuleList;
    }

    public List<CourseBean> getLiveCourse() {
        return liveCourse;
    }

    public List<PromotionBean> getSnapUpActivityList() {
        return snapUpActivityList;
    }

    public void setAudioCourseList(List<CourseBean> audioCourseList) {
        this.audioCourseList = audioCourseList;
    }

    public void setBannerList(List<CourseBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCourseBannerList(List<BannerJumpBean> courseBannerList) {
        this.courseBannerList = courseBannerList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public void setCourseModuleList(List<CourseModuleBean> courseModuleList) {
        this.courseModuleList = courseModuleList;
    }

    public void setLiveCourse(List<CourseBean> liveCourse) {
        this.liveCourse = liveCourse;
    }

    public void setSnapUpActivityList(List<PromotionBean> snapUpActivityList) {
        this.snapUpActivityList = snapUpActivityList;
    }
}
