/*
 * Holds the parameters of a VIP order as seven mutable fields with plain accessors. No constructor
 * is declared, so the numbers start at 0 and vipDuration at null.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：订单参数
 */
public class OpenVipParamsBean {

    /**
     * enterprisePrice, money and subaccountPrice are doubles stored exactly as passed, and the
     * class neither rounds them nor derives money from the other prices and subaccountQuantity.
     */
    private double enterprisePrice;
    /**
     * isSeven is an int, so the setter accepts any value, not only 0 or 1.
     */
    private int isSeven;
    private double money;
    private int openType;
    private double subaccountPrice;
    private int subaccountQuantity;
    /**
     * vipDuration is a String rather than a number, so callers must parse it before any
     * arithmetic.
     */
    private String vipDuration;

    public double getEnterprisePrice() {
        return enterprisePrice;
    }

    public int getIsSeven() {
        return isSeven;
    }

    public double getMoney() {
        return money;
    }

    public int getOpenType() {
        return openType;
    }

    public double getSubaccountPrice() {
        return subaccountPrice;
    }

    public int getSubaccountQuantity() {
        return subaccountQuantity;
    }

    public String getVipDuration() {
        return vipDuration;
    }

    public void setEnterprisePrice(double enterprisePrice) {
        this.enterprisePrice = enterprisePrice;
    }

    public void setIsSeven(int isSeven) {
        this.isSeven = isSeven;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setSubaccountPrice(double subaccountPrice) {
        this.subaccountPrice = subaccountPrice;
    }

    public void setSubaccountQuantity(int subaccountQuantity) {
        this.subaccountQuantity = subaccountQuantity;
    }

    public void setVipDuration(String vipDuration) {
        this.vipDuration = vipDuration;
    }
}
