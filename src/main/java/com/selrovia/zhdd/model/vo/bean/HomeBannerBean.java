/*
 * Mutable holder for one item record whose properties mostly match HomeAdBean by name, but every
 * numeric field here is a primitive int, so no getter ever returns null. Unlike HomeAdBean it has
 * no id field. Each property has a bare getter and setter and no logic.
 */
package com.selrovia.zhdd.model.vo.bean;

public class HomeBannerBean {

    private String linkurl;
    private int materialType;
    private String materialVideoUrl;
    private int skipType;
    /**
     * urlType is an int here, so an unset value reads 0; HomeAdBean's field of the same name is
     * Integer and reads null instead.
     */
    private int urlType;
    private int moduleJumpType;
    private String url;
    private int courseType;
    /**
     * Named liveAddress, whereas HomeAdBean calls its counterpart liveServerAddress; it is the
     * only one of these eleven properties without a same-named field there.
     */
    private String liveAddress;
    private int isVip;
    private int anywayType;
    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialVideoUrl() {
        return materialVideoUrl;
    }

    public void setMaterialVideoUrl(String materialVideoUrl) {
        this.materialVideoUrl = materialVideoUrl;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getModuleJumpType() {
        return moduleJumpType;
    }

    public void setModuleJumpType(int moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getAnywayType() {
        return anywayType;
    }

    public void setAnywayType(int anywayType) {
        this.anywayType = anywayType;
    }
}
