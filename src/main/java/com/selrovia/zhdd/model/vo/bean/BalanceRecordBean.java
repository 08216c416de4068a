/*
 * Describes one balance or income record: timestamps, amounts, an order number, user identity
 * fields, a trade type and a content title, each with a plain getter and setter.
 */
package com.selrovia.zhdd.model.vo.bean;

public class BalanceRecordBean {

    /**
     * createTime : string
     * incometime : string
     * money : string
     * orderMoney : string
     * outTradeNo : string
     * phone : string
     * userId : int
     * userName : string
     * wxName : string
     */

    private String createTime;
    private String incometime;
    /**
     * Both amounts are Strings with no numeric type, so the caller must parse them before any
     * arithmetic or formatting. A null means the value was never set.
     */
    private String money;
    private String orderMoney;
    /**
     * Kept as text, so an order number cannot overflow and keeps any leading zeros.
     */
    private String outTradeNo;
    private String phone;
    /**
     * The only numeric field. It reads as 0 when never set.
     */
    private int userId;
    private String userName;
    private String wxName;
    /**
     * This field and contentTitle are absent from the key list above but are handled the same way
     * as the rest.
     */
    private String  tradeType;
    private String contentTitle;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIncometime() {
        return incometime;
    }

    public void setIncometime(String incometime) {
        this.incometime = incometime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
