/*
 * Gathers seven lists of differently typed items into one object. Each list has a getter and
 * setter that store and return the list reference unchanged. Nothing here relates the lists to
 * each other or checks their size or order.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.BannerJumpBean;
import com.selrovia.zhdd.model.vo.bean.CourseBean;
import com.selrovia.zhdd.model.vo.bean.EventBean;
import com.selrovia.zhdd.model.vo.bean.ExpertBean;
import com.selrovia.zhdd.model.vo.bean.NewsItemBean;
import com.selrovia.zhdd.model.vo.bean.ResourceBean;
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean;

import java.util.List;

public class HomeData {

    /**
     * Each list is null until its setter runs or a mapper fills it. A missing list and an empty
     * list are different states, and readers must handle both.
     */
    private List<EventBean> activityList;
    private List<ExpertBean> expertList;
    private List<BannerJumpBean> homePageBanner;
    private List<NewsItemBean> informationList;
    private List<ResourceBean> resourceList;
    private List<CourseBean> courseList;
    /**
     * Element order in each list is kept exactly as set, because the accessors neither sort nor
     * copy.
     */
    private List<ShopProductBean> goodsList;

    public List<EventBean> getActivityList() {
        return activityList;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public List<ExpertBean> getExpertList() {
        return expertList;
    }

    public List<ShopProductBean> getGoodsList() {
        return goodsList;
    }

    public List<BannerJumpBean> getHomePageBanner() {
        return homePageBanner;
    }

    public List<NewsItemBean> getInformationList() {
        return informationList;
    }

    public List<ResourceBean> getResourceList() {
        return resourceList;
    }

    public void setActivityList(List<EventBean> activityList) {
        this.activityList = activityList;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public void setExpertList(List<ExpertBean> expertList) {
        this.expertList = expertList;
    }

    public void setGoodsList(List<ShopProductBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHomePageBanner(List<BannerJumpBean> homePageBanner) {
        this.homePageBanner = homePageBanner;
    }

    public void setInformationList(List<NewsItemBean> informationList) {
        this.informationList = informationList;
    }

    public void setResourceList(List<ResourceBean> resourceList) {
        this.resourceList = resourceList;
    }
}
