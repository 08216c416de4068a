/*
 * Carries one record as a creation-time string and a money amount, with no parsing or checks.
 * money stays 0.0 until it is set.
 */
package com.selrovia.zhdd.model.vo.bean;

public class WithDrawRecordBean {

    private String createTime;
    private double money;

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
