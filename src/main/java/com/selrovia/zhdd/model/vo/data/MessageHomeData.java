/*
 * Wraps one VisitorsBean, stored and returned as is, and null until it is set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.VisitorsBean;

public class MessageHomeData {
    private VisitorsBean visitors;

    public VisitorsBean getVisitors() {
        return visitors;
    }

    public void setVisitors(VisitorsBean visitors) {
        this.visitors = visitors;
    }
}
