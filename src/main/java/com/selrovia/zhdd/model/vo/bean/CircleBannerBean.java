/*
 * Holds one banner's title, description and link as three plain strings, each with a getter and
 * setter. No value is checked or derived.
 */
package com.selrovia.zhdd.model.vo.bean;

public class CircleBannerBean {

    /**
     * bannerTitle : string
     * description : string
     * linkurl : string
     */

    private String bannerTitle;
    private String description;
    /**
     * The link is stored as given, and nothing here validates it as a URL.
     */
    private String linkurl;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
