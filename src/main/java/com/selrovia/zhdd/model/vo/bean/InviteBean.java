/*
 * Mutable holder of a boxed Integer id and three text fields, with plain accessors and no checks.
 */
package com.selrovia.zhdd.model.vo.bean;

public class InviteBean {
    private String headimgurl;
    /**
     * id is boxed, so getId returns null on a fresh bean, and unboxing that value throws
     * NullPointerException.
     */
    private Integer id;
    private String insertTime;
    private String phone;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public Integer getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
