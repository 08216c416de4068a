/*
 * Holds the fields of one news banner entry as plain mutable state. There are nineteen private
 * fields, and each is reached only through a matching getter and setter that read or overwrite it
 * directly. No constructor is declared, so a new instance starts with every int at 0, every String
 * at null and limitFlag at false until setters run. No setter checks or converts its argument, so
 * negative ints and null strings are stored exactly as given.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：资讯轮播图
 */
public class NewsBannerBean {

    private int courseType;
    private String description;
    private int id;
    private int isVip;
    private boolean limitFlag;
    /**
     * limitSize and limitStart are independent ints, and nothing here keeps them consistent with
     * each other or with page.
     */
    private int limitSize;
    private int limitStart;
    /**
     * linkurl, url, liveServerAddress and materialVideoUrl are separate strings with no format
     * check, so an empty or null value is kept as passed.
     */
    private String linkurl;
    private String liveServerAddress;
    private int materialType;
    private String materialVideoUrl;
    private int moduleJumpType;
    private int page;
    private int shopidBase;
    /**
     * skipType, moduleJumpType, urlType and materialType are unrelated ints, and the class derives
     * none of them from another.
     */
    private int skipType;
    private int sort;
    private int type;
    private String url;
    private int urlType;

    public int getCourseType() {
        return courseType;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getLiveServerAddress() {
        return liveServerAddress;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getMaterialVideoUrl() {
        return materialVideoUrl;
    }

    public int getModuleJumpType() {
        return moduleJumpType;
    }

    public int getPage() {
        return page;
    }

    public int getShopidBase() {
        return shopidBase;
    }

    public int getSkipType() {
        return skipType;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlType() {
        return urlType;
    }

    /**
     * limitFlag is the only boolean field, so its getter takes the is- prefix rather than get-.
     */
    public boolean isLimitFlag() {
        return limitFlag;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLimitFlag(boolean limitFlag) {
        this.limitFlag = limitFlag;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setLiveServerAddress(String liveServerAddress) {
        this.liveServerAddress = liveServerAddress;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setMaterialVideoUrl(String materialVideoUrl) {
        this.materialVideoUrl = materialVideoUrl;
    }

    public void setModuleJumpType(int moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShopidBase(int shopidBase) {
        this.shopidBase = shopidBase;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
