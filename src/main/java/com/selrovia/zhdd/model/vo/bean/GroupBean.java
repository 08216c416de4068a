/*
 * Plain mutable record for one group entry, with no validation and no derived values. It holds
 * text and number fields plus a list of GroupMemberBean objects, each behind a getter and setter.
 * Several numbers are stored as primitive int but read and written through Integer accessors, so
 * reads never return null while those setters must not be given null. It implements Serializable,
 * so instances can be written with standard Java serialization.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupBean implements Serializable {

    private String association_icon;
    private String association_name;
    private String expert_head;
    private int expert_id;
    private String expert_name;
    private int id;
    private String insert_time;
    private String introduce;
    /**
     * labels and user_activity_subject_ids are two String fields from one declaration; each keeps
     * the exact text its setter received, unparsed, and is null until set.
     */
    private String labels,user_activity_subject_ids;
    private int people_number;
    private int status;
    private int type;
    private String title;
    private String wxQR;

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this bean; null until setHeadImgList is called.
     */
    public ArrayList<GroupMemberBean> getHeadImgList() {
        return headImgList;
    }

    public void setHeadImgList(ArrayList<GroupMemberBean> headImgList) {
        this.headImgList = headImgList;
    }

    /**
     * Declared after its accessors, which Java allows; the field holds the same list object that
     * the caller passed to setHeadImgList.
     */
    private ArrayList<GroupMemberBean> headImgList;

    private int courseCount;
    private int view_count;
    private int isSignUp;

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

    public String getExpert_head() {
        return expert_head;
    }

    public void setExpert_head(String expert_head) {
        this.expert_head = expert_head;
    }

    /**
     * Boxes the primitive field, so the result is never null: a fresh bean returns Integer 0.
     */
    public Integer getExpert_id() {
        return expert_id;
    }

    /**
     * Overloads setExpert_id(int); a boxed argument binds here and is unboxed, so
     * setExpert_id(null) throws NullPointerException rather than clearing the field.
     */
    public void setExpert_id(Integer expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    /**
     * Same boxing as getExpert_id: reads 0 when never set, never null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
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

    public Integer getPeople_number() {
        return people_number;
    }

    /**
     * Writes the same field as setPeople_number(int); a primitive argument such as
     * setPeople_number(3) binds to that overload, a boxed one to this, and null fails on unboxing.
     */
    public void setPeople_number(Integer people_number) {
        this.people_number = people_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWxQR() {
        return wxQR;
    }

    public void setWxQR(String wxQR) {
        this.wxQR = wxQR;
    }

    /**
     * Writes the same field as setExpert_id(Integer); an int literal such as setExpert_id(5)
     * resolves here, with no boxing.
     */
    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getView_count() {
        return view_count;
    }

    /**
     * isSignUp is an int rather than a boolean, so any value is accepted and returned unchanged;
     * it reads 0 until set.
     */
    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public String getUser_activity_subject_ids() {
        return user_activity_subject_ids;
    }

    public void setUser_activity_subject_ids(String user_activity_subject_ids) {
        this.user_activity_subject_ids = user_activity_subject_ids;
    }
}
