/*
 * Carries two strings, one BannerJumpBean and one int through plain accessors, without parsing any
 * of the values.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.BannerJumpBean;

public class HomeAdData {
    private String splashPageImage;
    /**
     * Kept as raw text, so any parsing, and any handling of null or malformed text, falls to the
     * reader.
     */
    private String splashBackgroundColor;
    private BannerJumpBean homepagePopup;
    /**
     * An int that stays 0 when never set, so a reader testing it cannot tell a real 0 from a value
     * that was never provided.
     */
    private int openaiShow;


    public BannerJumpBean getHomepagePopup() {
        return homepagePopup;
    }

    public int getOpenaiShow() {
        return openaiShow;
    }

    public String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public String getSplashPageImage() {
        return splashPageImage;
    }

    public void setHomepagePopup(BannerJumpBean homepagePopup) {
        this.homepagePopup = homepagePopup;
    }

    public void setOpenaiShow(int openaiShow) {
        this.openaiShow = openaiShow;
    }

    public void setSplashBackgroundColor(String splashBackgroundColor) {
        this.splashBackgroundColor = splashBackgroundColor;
    }

    public void setSplashPageImage(String splashPageImage) {
        this.splashPageImage = splashPageImage;
    }
}
