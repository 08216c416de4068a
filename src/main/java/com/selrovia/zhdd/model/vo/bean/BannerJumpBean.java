/*
 * Carries the data for acting on a banner jump: type codes, course and live-stream details, a
 * material video, popup and other images, and URLs. Every field has a matching getter and setter,
 * and no method reads another field. Deciding what to do with these codes is left to callers.
 */
package com.selrovia.zhdd.model.vo.bean;

public class BannerJumpBean {

    /**
     * anywayType : 0
     * courseType : 0
     * course_id : 0
     * id : int
     * isVip : int
     * isvip：int
     * linkurl : string
     * liveAddress : string
     * liveServerAddress : string
     * liveStartTime : string
     * liveState : int
     * materialType : int
     * materialVideoUrl : string
     * moduleJumpType : int
     * ordered : int
     * popupPicture : string
     * potsImage : string
     * reservationNumber : int
     * skipType : int
     * url : string
     * urlType : int
     */

    private int anywayType;
    private int courseType;
    /**
     * The underscore name matches the course_id key, and getCourse_id and setCourse_id follow that
     * spelling.
     */
    private int course_id;
    private int id;
    /**
     * isVip and isvip are two independent fields that match the two keys listed above. Setting one
     * never updates the other, so callers must read the one their data actually fills.
     */
    private int isVip;
    private int isvip;
    /**
     * linkurl and url are likewise separate strings with no link between them.
     */
    private String linkurl;
    /**
     * The live addresses and start time are plain strings. No format or time zone is checked or
     * applied.
     */
    private String liveAddress;
    private String liveServerAddress;
    private String liveStartTime;
    /**
     * Code fields such as this one are bare ints with no range check. A code missing from the data
     * reads as 0, the same as an explicit 0.
     */
    private int liveState;
    private int materialType;
    private String materialVideoUrl;
    private int moduleJumpType;
    /**
     * Held as an int. Nothing in this class sorts by it.
     */
    private int ordered;
    /**
     * The image fields are stored strings that nothing here checks.
     */
    private String popupPicture;
    private String potsImage;
    /**
     * A count held as an int that defaults to 0.
     */
    private int reservationNumber;
    /**
     * skipType, urlType, moduleJumpType and anywayType are separate codes, and no relationship
     * between them is enforced.
     */
    private int skipType;
    private String url;
    private int urlType;

    public int getAnywayType() {
        return anywayType;
    }

    public void setAnywayType(int anywayType) {
        this.anywayType = anywayType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveServerAddress() {
        return liveServerAddress;
    }

    public void setLiveServerAddress(String liveServerAddress) {
        this.liveServerAddress = liveServerAddress;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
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

    public int getModuleJumpType() {
        return moduleJumpType;
    }

    public void setModuleJumpType(int moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public int getOrdered() {
        return ordered;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public String getPopupPicture() {
        return popupPicture;
    }

    public void setPopupPicture(String popupPicture) {
        this.popupPicture = popupPicture;
    }

    public String getPotsImage() {
        return potsImage;
    }

    public void setPotsImage(String potsImage) {
        this.potsImage = potsImage;
    }

    public int getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
