package com.selrovia.zhdd.model.vo.bean;

/**
 * The answer of the WeChat login: an empty token means the phone number must be bound first.
 */
public class WechatBean implements java.io.Serializable {
    private String token;
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

}
