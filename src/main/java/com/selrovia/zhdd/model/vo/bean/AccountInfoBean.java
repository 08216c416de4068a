/*
 * Carries account-level data for one user: company and user sub-objects, completion ratios, a
 * remaining count, a balance, schedule entries and a banner interval. Two Gson annotations tie
 * fields to JSON keys that differ from the field names. updateSelf merges a later, possibly
 * partial copy into an existing instance field by field, so a held object can be refreshed without
 * losing the values the new copy leaves out. clone gives a shallow copy.
 */
package com.selrovia.zhdd.model.vo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountInfoBean implements Serializable, Cloneable {
    private String imageRootPath;
    private CompanyInfoBean company;
    private String entrance;
    private UserBean user;
    private Double userZddPercentComplete;//用户掌上网校完成度
    /**
     * Gson reads and writes this field under the key spelled exactly as in the annotation, not
     * under the field name.
     */
    @SerializedName(value = "businessSchooComplete")
    private Double businessSchoolComplete;//商学院完成度
    private Integer myExpertLimitCount;//直接咨询大师剩余次数
    private Double userBrowsingBalance;
    /**
     * Bound to the UserActivitySubjectList key. It has no accessor here, so in this class only
     * updateSelf and clone touch it.
     */
    @SerializedName(value = "UserActivitySubjectList")
    private ArrayList<EventBean> eventData;//日程数据
    private int bannerTime;//banner轮播时间

    /**
     * A stored 0, which is also the int default when the field was never set, is reported as 8.
     * For example, bannerTime 0 gives 8 and bannerTime 5 gives 5.
     */
    public int getBannerTime() {
        return bannerTime == 0 ? 8 : bannerTime;
    }

    public Double getBusinessSchoolComplete() {
        return businessSchoolComplete;
    }

    public CompanyInfoBean getCompany() {
        return company;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public Integer getMyExpertLimitCount() {
        return myExpertLimitCount;
    }

    public UserBean getUser() {
        return user;
    }

    public Double getUserBrowsingBalance() {
        return userBrowsingBalance;
    }

    public Double getUserZddPercentComplete() {
        return userZddPercentComplete;
    }

    public void setBannerTime(int bannerTime) {
        this.bannerTime = bannerTime;
    }

    public void setBusinessSchoolComplete(Double businessSchoolComplete) {
        this.businessSchoolComplete = businessSchoolComplete;
    }

    public void setCompany(CompanyInfoBean company) {
        this.company = company;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setImageRootPath(String imageRootPath) {
        this.imageRootPath = imageRootPath;
    }

    public void setMyExpertLimitCount(Integer myExpertLimitCount) {
        this.myExpertLimitCount = myExpertLimitCount;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserBrowsingBalance(Double userBrowsingBalance) {
        this.userBrowsingBalance = userBrowsingBalance;
    }

    public void setUserZddPercentComplete(Double userZddPercentComplete) {
        this.userZddPercentComplete = userZddPercentComplete;
    }

    /**
     * Copies each field of the argument that is non-null (for bannerTime, non-zero) over this
     * object's value and returns this, so calls can be chained. A field the argument leaves null
     * or zero keeps its old value, so this merge can never clear a field. Object fields are taken
     * by reference, not copied. A null argument throws NullPointerException.
     */
    public AccountInfoBean updateSelf(AccountInfoBean accountInfoBean){
        if(accountInfoBean.imageRootPath != null){
            imageRootPath = accountInfoBean.imageRootPath;
        }
        if(accountInfoBean.company != null){
            company = accountInfoBean.company;
        }
        if(accountInfoBean.entrance != null){
            entrance = accountInfoBean.entrance;
        }
        if(accountInfoBean.user != null){
            user = accountInfoBean.user;
        }
        if(accountInfoBean.userZddPercentComplete != null){
            userZddPercentComplete = accountInfoBean.userZddPercentComplete;
        }
        if(accountInfoBean.businessSchoolComplete != null){
            businessSchoolComplete = accountInfoBean.businessSchoolComplete;
        }
        if(accountInfoBean.myExpertLimitCount != null){
            myExpertLimitCount = accountInfoBean.myExpertLimitCount;
        }
        if(accountInfoBean.userBrowsingBalance != null){
            userBrowsingBalance = accountInfoBean.userBrowsingBalance;
        }
        if(accountInfoBean.eventData != null){
            eventData = accountInfoBean.eventData;
        }
        if(accountInfoBean.bannerTime != 0){
            bannerTime = accountInfoBean.bannerTime;
        }
        return this;
    }

    /**
     * Object.clone copies field values only, so the copy shares company, user and the event list
     * with this instance.
     */
    @Override
    public AccountInfoBean clone() throws CloneNotSupportedException {
        return (AccountInfoBean) super.clone();
    }
}
