/*
 * Wraps one List of ViewerBean in the field bean, stored and returned by reference and null until
 * set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.ViewerBean;

import java.util.List;

public class ViewerData {

    private List<ViewerBean> bean;

    public List<ViewerBean> getBean() {
        return bean;
    }

    public void setBean(List<ViewerBean> bean) {
        this.bean = bean;
    }

}
