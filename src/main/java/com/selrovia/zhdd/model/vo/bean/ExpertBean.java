/*
 * Holds one expert's profile as mutable properties, alongside a list of GroupBean entries and the
 * values page, limitStart, limitSize and limitFlag, which the class stores without reading them or
 * linking them to each other. Every accessor reads or writes one field directly, with no checks or
 * conversion.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.util.ArrayList;

public class ExpertBean {

    //专家相关属性
    private ArrayList<GroupBean> associationList;
    private String city;
    private String creater_time;

    /**
     * id is boxed and null until set, so unboxing it before a value is set throws
     * NullPointerException.
     */
    private Integer id;
    private String information;
    private String labels;
    private String name;
    private String provice;
    private String touxiang;

    private String details;
    /**
     * expert_exist is a primitive int, so it reads 0 when never set.
     */
    private int expert_exist;
    private String introduction_video;
    private String title;
    private String video_cover;
    /**
     * score is a Double and may be null, so callers must check it before arithmetic or unboxing.
     */
    private Double score;
    /**
     * selectsql and updatesql are plain strings, stored and returned unchanged. Nothing in this
     * class builds or runs them.
     */
    private String selectsql;
    private String system_time;
    private String updatesql;
    /**
     * The four values from here on are boxed, so each stays null until set. None is derived from
     * another; for example, limitStart is not computed from page and limitSize here.
     */
    private Boolean limitFlag;
    private Integer limitSize;
    private Integer limitStart;
    private Integer page;

    /**
     * Returns the stored list itself or null, so changes made through it affect this bean.
     */
    public ArrayList<GroupBean> getAssociationList() {
        return associationList;
    }

    public String getCity() {
        return city;
    }

    public String getCreater_time() {
        return creater_time;
    }

    public String getDetails() {
        return details;
    }

    public int getExpert_exist() {
        return expert_exist;
    }

    public Integer getId() {
        return id;
    }

    public String getInformation() {
        return information;
    }

    public String getIntroduction_video() {
        return introduction_video;
    }

    public String getLabels() {
        return labels;
    }

    public Boolean getLimitFlag() {
        return limitFlag;
    }

    public Integer getLimitSize() {
        return limitSize;
    }

    public Integer getLimitStart() {
        return limitStart;
    }

    public String getName() {
        return name;
    }

    public Integer getPage() {
        return page;
    }

    public String getProvice() {
        return provice;
    }

    public Double getScore() {
        return score;
    }

    public String getSelectsql() {
        return selectsql;
    }

    public String getSystem_time() {
        return system_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public String getUpdatesql() {
        return updatesql;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setAssociationList(ArrayList<GroupBean> associationList) {
        this.associationList = associationList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreater_time(String creater_time) {
        this.creater_time = creater_time;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpert_exist(int expert_exist) {
        this.expert_exist = expert_exist;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setIntroduction_video(String introduction_video) {
        this.introduction_video = introduction_video;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLimitFlag(Boolean limitFlag) {
        this.limitFlag = limitFlag;
    }

    public void setLimitSize(Integer limitSize) {
        this.limitSize = limitSize;
    }

    public void setLimitStart(Integer limitStart) {
        this.limitStart = limitStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setSelectsql(String selectsql) {
        this.selectsql = selectsql;
    }

    public void setSystem_time(String system_time) {
        this.system_time = system_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setUpdatesql(String updatesql) {
        this.updatesql = updatesql;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }


}
