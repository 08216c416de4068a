/*
 * Holds the attendee details entered for a ticket pre-order: name, position, ID number, company
 * name, the render value, a phone number and the total amount. Every field is a String, and the
 * class has only plain accessors with no checks or conversions. Unlike the ticket bean, it does
 * not implement Serializable.
 */
package com.selrovia.zhdd.model.vo.bean;

public class TicketPreOrder {


    /**
     * name : 张三
     * postion : 研发人员
     * idNum : 身份证号
     * companyName : 公司名称
     * render : 前端工程师
     * totalMoney : 9
     */

    private String name;
    private String postion;
    private String idNum;
    private String companyName;
    private String render;
    /**
     * The total is stored as text (9 in the sample). Callers must parse it before doing any
     * arithmetic and must handle text that is not a number.
     */
    private String totalMoney;

    public TicketPreOrder() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostion() {
        return postion;
    }

    public String getRender() {
        return render;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public void setRender(String render) {
        this.render = render;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * The phone field is declared after the accessors and neither constructor sets it. It stays
     * null until setPhone is called.
     */
    private String phone;

    /**
     * Fills six of the seven fields; phone is left null.
     */
    public TicketPreOrder(String name, String postion, String idNum, String companyName, String render, String totalMoney) {
        this.name = name;
        this.postion = postion;
        this.idNum = idNum;
        this.companyName = companyName;
        this.render = render;
        this.totalMoney = totalMoney;
    }
}
