/*
 * Holds one ticket type offered for sale: its name, unit price, stock quantity, five int flags
 * (each 0 in the sample above) and a description text. It also holds a selected flag that is not
 * among the sample keys and is changed only through setSelected. There are two constructors: a
 * short one for entries made without an id or description, and a full one. Implementing
 * Serializable lets a whole instance be written to an object stream, so any field added later must
 * also be serializable.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class TicketBean implements Serializable {

    /**
     * id : 9
     * nameType : xx类型
     * salePrice : 9.8
     * saleQuantity : 9
     * isCard : 0
     * isVip : 0
     * isName : 0
     * isCompanyName : 0
     * isPosition : 0
     * descriptionTypeInfo : xx类型描述
     */

    private int id;
    private String nameType;
    /**
     * The price is a double, so totals built from it can carry binary rounding error. For example,
     * 9.8 * 3 evaluates to 29.400000000000002, so format the value before showing it.
     */
    private double salePrice;
    private int saleQuantity;
    private int isCard;
    private int isVip;
    private int isName;
    private int isCompanyName;
    private int isPosition;
    private String descriptionTypeInfo;
    /**
     * Neither constructor assigns this flag, so every new instance starts with it false. It is
     * read and written only through isSelected and setSelected.
     */
    private boolean selected;

    /**
     * Leaves id at 0, descriptionTypeInfo at null and selected at false. For example, new
     * TicketBean("xx", 9.8, 9, 0, 0, 0, 0, 0).getId() returns 0, so use this constructor only
     * where an id and a description are allowed to be missing.
     */
    public TicketBean(String nameType, double salePrice, int saleQuantity, int isCard, int isVip, int isName, int isCompanyName, int isPosition) {
        this.nameType = nameType;
        this.salePrice = salePrice;
        this.saleQuantity = saleQuantity;
        this.isCard = isCard;
        this.isVip = isVip;
        this.isName = isName;
        this.isCompanyName = isCompanyName;
        this.isPosition = isPosition;
    }

    public String getDescriptionTypeInfo() {
        return descriptionTypeInfo;
    }

    public int getId() {
        return id;
    }

    public int getIsCard() {
        return isCard;
    }

    public int getIsCompanyName() {
        return isCompanyName;
    }

    public int getIsName() {
        return isName;
    }

    public int getIsPosition() {
        return isPosition;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNameType() {
        return nameType;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDescriptionTypeInfo(String descriptionTypeInfo) {
        this.descriptionTypeInfo = descriptionTypeInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public void setIsCompanyName(int isCompanyName) {
        this.isCompanyName = isCompanyName;
    }

    public void setIsName(int isName) {
        this.isName = isName;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets every field except selected, which stays false. Each parameter goes straight to its own
     * field, so the order of the assignments does not matter.
     */
    public TicketBean(int id, String nameType, double salePrice, int saleQuantity, int isCard, int isVip, int isName, int isCompanyName, int isPosition, String descriptionTypeInfo) {
        this.nameType = nameType;
        this.salePrice = salePrice;
        this.saleQuantity = saleQuantity;
        this.isCard = isCard;
        this.isVip = isVip;
        this.isName = isName;
        this.isCompanyName = isCompanyName;
        this.isPosition = isPosition;
        this.id = id;
        this.descriptionTypeInfo = descriptionTypeInfo;
    }
}
