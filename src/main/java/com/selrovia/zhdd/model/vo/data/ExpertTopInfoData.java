/*
 * Pairs one EventIntrouduceBean with a list of ExpertTypeBean. The two are stored independently,
 * and neither accessor reads or changes the other. Both stay null until their setters run or a
 * mapper fills them.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.EventIntrouduceBean;
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean;

import java.util.List;

public class ExpertTopInfoData {

    private EventIntrouduceBean listIntroduce;
    private List<ExpertTypeBean> expertType;

    public List<ExpertTypeBean> getExpertType() {
        return expertType;
    }

    public EventIntrouduceBean getListIntroduce() {
        return listIntroduce;
    }

    public void setExpertType(List<ExpertTypeBean> expertType) {
        this.expertType = expertType;
    }

    public void setListIntroduce(EventIntrouduceBean listIntroduce) {
        this.listIntroduce = listIntroduce;
    }
}
