/*
 * Holds one team member's fields with direct getters and setters, and implements Serializable so
 * an instance can be written with Java object serialization. Every field is non-transient,
 * including the checked flag, so all of them go into that stream.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class TeamMemberBean implements Serializable {

    private int delFlag;
    private int id;
    private int isAdministration;
    private String phone;
    private String remark;
    private String wxHeadimgurl;
    private String wxNickname;

    /**
     * Exposed through isChecked and setChecked rather than getIsChecked, and starts false.
     */
    private boolean isChecked;

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public int getIsAdministration() {
        return isAdministration;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getWxHeadimgurl() {
        return wxHeadimgurl;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the assignment reaches the field without a this.
     * qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdministration(int isAdministration) {
        this.isAdministration = isAdministration;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }
}
