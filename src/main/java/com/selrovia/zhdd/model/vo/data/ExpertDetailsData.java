/*
 * Wraps one ExpertBean under the name expertDetail. It stays null until it is set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.ExpertBean;

public class ExpertDetailsData{

    private ExpertBean expertDetail;

    public ExpertBean getExpertDetail() {
        return expertDetail;
    }

    public void setExpertDetail(ExpertBean expertDetail) {
        this.expertDetail = expertDetail;
    }
}
