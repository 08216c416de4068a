/*
 * Holds one price option as mutable, Serializable state whose fields are all of serializable
 * types. Besides price and quantity, it keeps four int flags described by their own comments, an
 * isVip int and two booleans, all of which the class only stores. Nothing here computes a total or
 * enforces the flags.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

/**
 * 描    述：价格实体Bean
 */
public class PriceBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure, and
     * field changes alter it.
     */
    private String descriptionTypeInfo;
    /**
     * id is a boxed Integer, unlike the other numbers, so it reads null until set and can be
     * cleared with setId(null). Unboxing that null into an int throws NullPointerException.
     */
    private Integer id;

    //是否可以填写名片
    private int isCard;
    //是否可以填写公司名
    private int isCompanyName;
    //是否可以填写名字
    private int isName;
    //是否可以填写职位
    private int isPosition;
    /**
     * Like the four flags above, isVip is an int rather than a boolean, so values other than 0 and
     * 1 are stored without complaint.
     */
    private int isVip;
    private String nameType;
    /**
     * salePrice is a double and saleQuantity an int, each set independently, and the class never
     * multiplies them.
     */
    private double salePrice;
    private int saleQuantity;
    /**
     * selected and statues start false and change only through their setters, and their getters
     * use the is- prefix.
     */
    private boolean selected;
    private boolean statues;

    public String getDescriptionTypeInfo() {
        return descriptionTypeInfo;
    }

    public Integer getId() {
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

    public boolean isStatues() {
        return statues;
    }

    public void setDescriptionTypeInfo(String descriptionTypeInfo) {
        this.descriptionTypeInfo = descriptionTypeInfo;
    }

    public void setId(Integer id) {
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

    public void setStatues(boolean statues) {
        this.statues = statues;
    }
}
