/*
 * Holds the data for a user's business card and share poster: company and contact details,
 * location, profile text, WeChat identity fields, poster images and share fields. It is a plain
 * holder with one getter and setter per field. Nothing validates or combines the values, so
 * building the card from them is left to callers.
 */
package com.selrovia.zhdd.model.vo.bean;

public class BusinessCardInfoBean {

    /**
     * city : string
     * companyName : string
     * contactsName : string
     * contactsPhone : string
     * haibaoLogo : string
     * haibaoQrcode : string
     * haibaoWenan : string
     * headimgurl : string
     * imageRootPath : string
     * isEnterpriseServices : int
     * latitude : string
     * longitude : string
     * mainBusiness : string
     * newEnterpriseServices : string
     * nickname : string
     * personalProfile : string
     * personalProfileTitle : string 简介标题
     * school_status : int
     * shareLogo : string
     * shareName : string
     * sharePhone : string
     * title : string
     * wxCode : string  微信二维码
     * wxHeadimgurl : string 微信头像
     * wxNickname : string 微信昵称
     * wxopenId : string
     */

    private String city;
    /**
     * companyName, contactsName and contactsPhone are free strings with no format check. The phone
     * stays text, so leading zeros or a plus sign are kept.
     */
    private String companyName;
    private String contactsName;
    private String contactsPhone;
    /**
     * haibaoLogo, haibaoQrcode and haibaoWenan are independent strings. None is derived from
     * another or from shareLogo.
     */
    private String haibaoLogo;
    private String haibaoQrcode;
    private String haibaoWenan;
    /**
     * headimgurl and wxHeadimgurl are separate fields, so updating one leaves the other unchanged.
     */
    private String headimgurl;
    /**
     * Stored as delivered. No getter here combines it with the image fields, so any joining of
     * paths happens in the caller.
     */
    private String imageRootPath;
    /**
     * isEnterpriseServices is an int flag, while newEnterpriseServices is a String. They are
     * separate values and nothing keeps them in step.
     */
    private int isEnterpriseServices;
    /**
     * Latitude and longitude are Strings, so they must be parsed before any distance or map use. A
     * malformed value only shows up at that point.
     */
    private String latitude;
    private String longitude;
    private String mainBusiness;
    private String newEnterpriseServices;
    /**
     * nickname and wxNickname are separate fields, and neither falls back to the other.
     */
    private String nickname;
    /**
     * personalProfile and personalProfileTitle are stored apart, so a title may be set without a
     * body and vice versa.
     */
    private String personalProfile;
    private String personalProfileTitle;
    /**
     * The underscore name matches the school_status key. It is an int that reads 0 when never set,
     * with no range check.
     */
    private int school_status;
    /**
     * The three share fields are independent of contactsName, contactsPhone and companyName.
     * Nothing copies one set into the other.
     */
    private String shareLogo;
    private String shareName;
    private String sharePhone;
    /**
     * title is separate from personalProfileTitle, and each getter returns only its own field.
     */
    private String title;
    /**
     * Holds a string only. Nothing here loads or checks it.
     */
    private String wxCode;
    private String wxHeadimgurl;
    private String wxNickname;
    /**
     * The identifier is kept as an opaque string.
     */
    private String wxopenId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getHaibaoLogo() {
        return haibaoLogo;
    }

    public void setHaibaoLogo(String haibaoLogo) {
        this.haibaoLogo = haibaoLogo;
    }

    public String getHaibaoQrcode() {
        return haibaoQrcode;
    }

    public void setHaibaoQrcode(String haibaoQrcode) {
        this.haibaoQrcode = haibaoQrcode;
    }

    public String getHaibaoWenan() {
        return haibaoWenan;
    }

    public void setHaibaoWenan(String haibaoWenan) {
        this.haibaoWenan = haibaoWenan;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public void setImageRootPath(String imageRootPath) {
        this.imageRootPath = imageRootPath;
    }

    public int getIsEnterpriseServices() {
        return isEnterpriseServices;
    }

    public void setIsEnterpriseServices(int isEnterpriseServices) {
        this.isEnterpriseServices = isEnterpriseServices;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getNewEnterpriseServices() {
        return newEnterpriseServices;
    }

    public void setNewEnterpriseServices(String newEnterpriseServices) {
        this.newEnterpriseServices = newEnterpriseServices;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getPersonalProfileTitle() {
        return personalProfileTitle;
    }

    public void setPersonalProfileTitle(String personalProfileTitle) {
        this.personalProfileTitle = personalProfileTitle;
    }

    public int getSchool_status() {
        return school_status;
    }

    public void setSchool_status(int school_status) {
        this.school_status = school_status;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getSharePhone() {
        return sharePhone;
    }

    public void setSharePhone(String sharePhone) {
        this.sharePhone = sharePhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxHeadimgurl() {
        return wxHeadimgurl;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxopenId() {
        return wxopenId;
    }

    public void setWxopenId(String wxopenId) {
        this.wxopenId = wxopenId;
    }
}
