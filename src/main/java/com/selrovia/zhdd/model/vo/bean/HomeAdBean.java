/*
 * Mutable holder for one item record that mixes primitive int codes, boxed Integer codes and text
 * fields, each behind a plain getter and setter with no logic. The int fields read 0 when unset.
 * The Integer fields urlType, overheadStatus, jumpType and clicks read null when unset, so callers
 * must check them before unboxing. Ten of HomeBannerBean's eleven properties share names with
 * fields here.
 */
package com.selrovia.zhdd.model.vo.bean;

public class HomeAdBean {

    private int id;
    private String linkurl;
    private int materialType;
    private String materialVideoUrl;
    private int skipType;
    /**
     * urlType is boxed here, while HomeBannerBean keeps the same name as an int, so copying a
     * value from this class to that one needs a null check first.
     */
    private Integer urlType;
    private int moduleJumpType;
    private String url;
    private int courseType;
    /**
     * Named differently from HomeBannerBean's liveAddress; nothing in either class maps one to the
     * other.
     */
    private String liveServerAddress;
    private int isVip;
    private int anywayType;

    /**
     * overheadStatus and jumpType are Integer, so null stays distinct from 0 and means the value
     * was never set.
     */
    private Integer overheadStatus;
    private Integer jumpType;
    private String popupPicture;//	悬浮窗图片路径
    private String popupTitle;//	标题
    /**
     * Boxed like overheadStatus; setClicks(null) is accepted, and getClicks then returns null.
     */
    private Integer  clicks;//点击量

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

    public Integer getUrlType() {
        return urlType;
    }

    public void setUrlType(Integer urlType) {
        this.urlType = urlType;
    }

    public int getModuleJumpType() {
        return moduleJumpType;
    }

    public void setModuleJumpType(int moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getLiveServerAddress() {
        return liveServerAddress;
    }

    public void setLiveServerAddress(String liveServerAddress) {
        this.liveServerAddress = liveServerAddress;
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

    public Integer getOverheadStatus() {
        return overheadStatus;
    }

    public void setOverheadStatus(Integer overheadStatus) {
        this.overheadStatus = overheadStatus;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public String getPopupPicture() {
        return popupPicture;
    }

    public void setPopupPicture(String popupPicture) {
        this.popupPicture = popupPicture;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    /**
     * Reads expertType, an int field declared further down; it returns 0 until setExpertType is
     * called.
     */
    public int getExpertType() {
        return expertType;
    }

    public void setExpertType(int expertType) {
        this.expertType = expertType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * expertType and description are declared below their accessors; Java resolves fields
     * regardless of position, so the accessors above work as written.
     */
    private int expertType;
    private String description;
    public void setClicks(Integer  clicks){
        this.clicks = clicks;
    }
    public Integer  getClicks(){
        return clicks;

    }
}
