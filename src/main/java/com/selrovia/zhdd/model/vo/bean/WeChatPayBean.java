/*
 * Holds the parameters for one WeChat Pay request as plain strings. Gson fills them from a
 * response, and the getters and setters hand them back. No field is checked or converted here, so
 * each value reaches the caller exactly as the JSON gave it. A key missing from the JSON leaves
 * its field null. toString builds a debug line from eight of the ten fields.
 */
package com.selrovia.zhdd.model.vo.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {

    private String appid;
    private String timestamp;
    private String noncestr;
    /**
     * The JSON key is "package", which is a reserved word in Java, so Gson maps it onto this field
     * under a different name. Renaming the field keeps the mapping, but changing the annotation
     * value breaks it.
     */
    @SerializedName(value = "package")
    private String appPackageId;
    private String signType;
    private String paySign;
    private String partnerid;
    private String prepayid;
    private String isZero;
    private String sign;

    public String getAppPackageId() {
        return appPackageId;
    }

    public String getAppid() {
        return appid;
    }

    public String getIsZero() {
        return isZero;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppPackageId(String appPackageId) {
        this.appPackageId = appPackageId;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setIsZero(String isZero) {
        this.isZero = isZero;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // The output labels noncestr as nonceStr and prints timestamp without quotes, so the text
        // does not match the JSON key names one for one.
        return "WeChatPayBean{" +
                "appid='" + appid + '\'' +
                ", timestamp=" + timestamp +
                ", nonceStr='" + noncestr + '\'' +
                ", appPackageId='" + appPackageId + '\'' +
                ", signType='" + signType + '\'' +
                ", paySign='" + paySign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                '}';
    }
}
