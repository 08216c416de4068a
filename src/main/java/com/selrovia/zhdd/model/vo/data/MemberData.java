/*
 * Serializable page of the workbench member list. count holds the total across all pages, while
 * list holds only this page's VisitorsBean entries, so count can be larger than list's size.
 */
package com.selrovia.zhdd.model.vo.data;

/**
 * A page of the workbench member list and the total count.
 */
public class MemberData implements java.io.Serializable {
    private int count;
    /**
     * Null until set; the setter stores the given list itself rather than a copy.
     */
    private java.util.List<com.selrovia.zhdd.model.vo.bean.VisitorsBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public java.util.List<com.selrovia.zhdd.model.vo.bean.VisitorsBean> getList() {
        return list;
    }

    public void setList(java.util.List<com.selrovia.zhdd.model.vo.bean.VisitorsBean> list) {
        this.list = list;
    }

}
