/*
 * Describes one VIP membership offer: its id and type, start and end times, the isSeven flag,
 * personal and enterprise prices, the number and price of sub-accounts, and two picture links. The
 * class only stores and returns these values; no price or total is computed here. Primitive fields
 * left unset read as 0, and String fields read as null.
 */
package com.selrovia.zhdd.model.vo.bean;

public class VipConfigBean {


    /**
     * id : 2
     * type : 0
     * startTime : 1576083314
     * endTime : 1576083314
     * isSeven : 0
     * price : 8.7
     * enterprisePrice : 9.8
     * subaccountQuantity : 5
     * subaccountPrice : 9.8
     * descriptionPicture : 描述图片链接
     */

    private int id;
    private int type;
    /**
     * Start and end times are stored as strings even though the sample values are digits. Ordering
     * them or doing arithmetic on them therefore needs parsing first.
     */
    private String startTime;
    private String endTime;
    /**
     * A primitive int, 0 in the sample. A value that was never set also reads as 0.
     */
    private int isSeven;
    /**
     * The prices are doubles (8.7 and 9.8 in the sample). Any total, such as the sub-account price
     * times the sub-account quantity, is left to callers and may need rounding before display.
     */
    private double price;
    private double enterprisePrice;
    private int subaccountQuantity;
    private double subaccountPrice;
    private String descriptionPicture;
    /**
     * Not among the sample keys above; it stays null until setChildDescriptionPicture is called.
     */
    private String childDescriptionPicture;

    public String getChildDescriptionPicture() {
        return childDescriptionPicture;
    }

    public String getDescriptionPicture() {
        return descriptionPicture;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getEnterprisePrice() {
        return enterprisePrice;
    }

    public int getId() {
        return id;
    }

    public int getIsSeven() {
        return isSeven;
    }

    public double getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getSubaccountPrice() {
        return subaccountPrice;
    }

    public int getSubaccountQuantity() {
        return subaccountQuantity;
    }

    public int getType() {
        return type;
    }

    public void setChildDescriptionPicture(String childDescriptionPicture) {
        this.childDescriptionPicture = childDescriptionPicture;
    }

    public void setDescriptionPicture(String descriptionPicture) {
        this.descriptionPicture = descriptionPicture;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnterprisePrice(double enterprisePrice) {
        this.enterprisePrice = enterprisePrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSeven(int isSeven) {
        this.isSeven = isSeven;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubaccountPrice(double subaccountPrice) {
        this.subaccountPrice = subaccountPrice;
    }

    public void setSubaccountQuantity(int subaccountQuantity) {
        this.subaccountQuantity = subaccountQuantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
