/*
 * Holds a company's contact, sharing and poster details as read from JSON. Gson's SerializedName
 * annotations tie most private fields to snake_case keys. The public fields and the unannotated
 * private ones are matched under their own names. Every field is a String, so a copy made by clone
 * can be changed through its setters without touching the source.
 */
package com.selrovia.zhdd.model.vo.bean;

import com.google.gson.annotations.SerializedName;

public class CompanyInfoBean implements Cloneable {
    private String city;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("haibao_logo")
    private String haibaoLogo;
    @SerializedName("haibao_qrcode")
    private String haibaoQrcode;
    @SerializedName("haibao_wenan")
    private String haibaoWenan;
    private String headimgurl;
    private String imageRootPath;
    @SerializedName("main_business")
    private String mainBusiness;
    /**
     * Filled from the "contacts_name" key, not from a key spelled like the field.
     */
    @SerializedName("contacts_name")
    private String name;
    private String nickname;
    /**
     * Public and unannotated, like title and wx_code, so under Gson's default naming the JSON key
     * is exactly the field name.
     */
    public String personal_profile;
    @SerializedName("contacts_phone")
    private String phone;
    @SerializedName("share_logo")
    private String shareLogo;
    @SerializedName("share_name")
    private String shareName;
    @SerializedName("share_phone")
    private String sharePhone;
    public String title;
    private String wxHeadimgurl;
    public String wx_code;

    public String getCity() {
        return this.city;
    }

    public String getHaibaoLogo() {
        return this.haibaoLogo;
    }

    public String getHaibaoWenan() {
        return this.haibaoWenan;
    }

    /**
     * Returns haibaoQrcode even though the method is spelled with an underscore.
     */
    public String getHaibao_qrcode() {
        return this.haibaoQrcode;
    }

    public String getHeadimgurl() {
        return this.headimgurl;
    }

    public String getImageRootPath() {
        return this.imageRootPath;
    }

    public String getMainBusiness() {
        return this.mainBusiness;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getShareName() {
        return this.shareName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWxHeadimgurl() {
        return this.wxHeadimgurl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHaibaoLogo(String haibaoLogo) {
        this.haibaoLogo = haibaoLogo;
    }

    public void setHaibaoQrcode(String haibaoQrcode) {
        this.haibaoQrcode = haibaoQrcode;
    }

    public void setHaibaoWenan(String haibaoWenan) {
        this.haibaoWenan = haibaoWenan;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setImageRootPath(String imageRootPath) {
        this.imageRootPath = imageRootPath;
    }

    /**
     * Writes mainBusiness, and the underscore changes only the method's spelling, as with
     * setShare_name.
     */
    public void setMain_business(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShare_name(String shareName) {
        this.shareName = shareName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    /**
     * Object.clone copies each field reference, and since all fields are immutable Strings,
     * setters on the copy never affect the original. The class implements Cloneable, so the
     * declared CloneNotSupportedException is not thrown here, but callers still have to catch or
     * declare it.
     */
    @Override
    public CompanyInfoBean clone() throws CloneNotSupportedException {
        return (CompanyInfoBean)super.clone();
    }
}
