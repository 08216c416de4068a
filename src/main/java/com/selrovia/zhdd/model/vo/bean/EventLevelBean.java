/*
 * Describes one node of a category tree: pid links upward, and children holds the nodes below it,
 * each an EventLevelBean of the same shape. Fields are plain mutable values with no validation,
 * and toString renders the whole subtree.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;
import java.util.List;

public class EventLevelBean implements Serializable {
    private int id;
    /**
     * pid is an int, so a node with no parent value set reads 0, the same as an explicit 0.
     */
    private int pid;
    private String cateName;
    private int sort;
    /**
     * isShow, isDel and isBind are kept as ints rather than booleans. Any value is possible, and
     * each reads 0 by default.
     */
    private int isShow;
    private int isDel;
    private int isBind;
    private int bindType;
    private List<EventLevelBean> children;


    public int getBindType() {
        return bindType;
    }

    public String getCateName() {
        return cateName;
    }

    public List<EventLevelBean> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public int getIsBind() {
        return isBind;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getPid() {
        return pid;
    }

    public int getSort() {
        return sort;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setChildren(List<EventLevelBean> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // The children list is appended through its own toString, which calls toString on each
        // child in turn. The text therefore includes every descendant and grows with the size of
        // the subtree. A null list prints as children=null.
        return "EventLevelBean{" +
                "id=" + id +
                ", pid=" + pid +
                ", cateName='" + cateName + '\'' +
                ", sort=" + sort +
                ", isShow=" + isShow +
                ", isDel=" + isDel +
                ", isBind=" + isBind +
                ", bindType=" + bindType +
                ", children=" + children +
                '}';
    }
}
