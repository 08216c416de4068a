/*
 * Holds one entry of a user-browsing list: a WeChat name, an avatar link, a phone number and an
 * int VIP flag, with plain getters and setters and no logic.
 */
package com.selrovia.zhdd.model.vo.bean;

public class UserBrowsingBean {


    /**
     * wxName : 微信昵称
     * isVip : 是否vip 0 否 1是
     * headimgurl : 头像
     * phone : 手机号
     */

    private String wxName;
    /**
     * In the sample, 1 means VIP and 0 means not. This is the opposite of isvip on the user
     * profile, so the two flags cannot be compared directly.
     */
    private int isVip;
    private String headimgurl;
    private String phone;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getPhone() {
        return phone;
    }

    public String getWxName() {
        return wxName;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }


}
