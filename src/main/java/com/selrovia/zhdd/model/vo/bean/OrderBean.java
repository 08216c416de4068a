/*
 * Holds one order record as eleven mutable fields with plain getters and setters. No constructor
 * is declared, so unset ints read 0 and unset strings read null. The class only stores values and
 * does no parsing, totalling or status logic.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：订单
 */
public class OrderBean {

    /**
     * bindingId is a String here, while PromotionBean keeps its bindingId as an int, so moving a
     * value between the two needs a conversion.
     */
    private String bindingId;
    private String coverPicture;
    /**
     * isPayment is an int, not a boolean, so any value can be stored, not just 0 or 1.
     */
    private int isPayment;
    /**
     * orderType and type are separate ints, and neither is derived from the other.
     */
    private int orderType;
    private String outTradeNo;
    /**
     * payAmount is a String, so it is never multiplied by quantity or compared numerically here,
     * and any calculation must parse it first.
     */
    private String payAmount;
    private String payTime;
    private int quantity;
    private String title;
    private int type;
    private String url;

    public String getBindingId() {
        return bindingId;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBindingId(String bindingId) {
        this.bindingId = bindingId;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
