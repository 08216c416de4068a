/*
 * Mutable holder for one member record: text fields, boxed Integer ids and counts, and one
 * primitive int, each behind a plain getter and setter. GroupBean keeps a list of these in its
 * headImgList. Unlike GroupBean, the numeric fields here are Integer, so each one can be absent.
 */
package com.selrovia.zhdd.model.vo.bean;

public class GroupMemberBean {

    private String association_icon;
    private String association_name;
    /**
     * expert_id, id, people_number and status are Integer, so their getters return null on a fresh
     * bean; unboxing such a value, as in int n = getPeople_number(), then throws
     * NullPointerException.
     */
    private Integer expert_id;
    /**
     * headimgurl and imgUrl are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String headimgurl;
    private Integer id;
    private String imgUrl;
    private String insert_time;
    private String introduce;
    private String labels;
    /**
     * leaderStatus is the only primitive field, so it reads 0 rather than null when unset, and its
     * setter takes int only.
     */
    private int leaderStatus;
    private String nickname;
    private Integer people_number;
    private Integer status;
    private String wxQR;

    public String getAssociation_icon() {
        return association_icon;
    }

    public void setAssociation_icon(String association_icon) {
        this.association_icon = association_icon;
    }

    public String getAssociation_name() {
        return association_name;
    }

    public void setAssociation_name(String association_name) {
        this.association_name = association_name;
    }

    public Integer getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(Integer expert_id) {
        this.expert_id = expert_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getLeaderStatus() {
        return leaderStatus;
    }

    public void setLeaderStatus(int leaderStatus) {
        this.leaderStatus = leaderStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getPeople_number() {
        return people_number;
    }

    public void setPeople_number(Integer people_number) {
        this.people_number = people_number;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getWxQR() {
        return wxQR;
    }

    public void setWxQR(String wxQR) {
        this.wxQR = wxQR;
    }
}
