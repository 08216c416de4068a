/*
 * Serializable record of one signed-up person: avatar image, WeChat name and sign-up time, each a
 * String with a plain getter and setter.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * A person who signed up through the user's share of an event.
 */
public class SharePeopleBean implements java.io.Serializable {
    private String img;
    private String wxName;
    /**
     * Held as a String; nothing here parses or formats it as a time.
     */
    private String createTime;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
