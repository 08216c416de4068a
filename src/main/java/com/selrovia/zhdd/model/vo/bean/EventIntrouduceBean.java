/*
 * Groups a headline, a description and a list of ExpertHeadsBean entries into one mutable holder
 * with plain getters and setters and no checks.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.util.List;

public class EventIntrouduceBean {

    private String expert_description;
    private String expert_headline;
    private List<ExpertHeadsBean> expert_heads;

    public String getExpert_description() {
        return expert_description;
    }

    public String getExpert_headline() {
        return expert_headline;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits through it change this
     * bean.
     */
    public List<ExpertHeadsBean> getExpert_heads() {
        return expert_heads;
    }

    public void setExpert_description(String expert_description) {
        this.expert_description = expert_description;
    }

    public void setExpert_headline(String expert_headline) {
        this.expert_headline = expert_headline;
    }

    public void setExpert_heads(List<ExpertHeadsBean> expert_heads) {
        this.expert_heads = expert_heads;
    }

    }
