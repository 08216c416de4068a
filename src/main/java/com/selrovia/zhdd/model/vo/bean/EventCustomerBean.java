/*
 * Holds one sign-up record as four text fields: avatar, phone, ticket name and price. It is
 * Serializable so it can be passed whole.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * One sign-up of an event: the member's avatar and phone, the ticket's name and price.
 */
public class EventCustomerBean implements java.io.Serializable {
    private String img;
    private String phone;
    private String nameType;
    /**
     * The price is kept as a String, so any sum or comparison must first parse it to a number.
     */
    private String money;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
