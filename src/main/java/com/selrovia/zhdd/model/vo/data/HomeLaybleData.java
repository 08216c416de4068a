/*
 * Holds six lists, all of LabelBean, each with its own getter and setter. Because they share one
 * element type, the compiler cannot catch a list passed to the wrong setter.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.LabelBean;

import java.util.List;

public class HomeLaybleData {

    /**
     * Each list is null until it is set, so a reader has to check for null before iterating.
     */
    private List<LabelBean> classification;
    private List<LabelBean> label;
    private List<LabelBean> labelsType;
    /**
     * label_ziliao keeps its underscore in both the field and its accessor names, so renaming the
     * field also means renaming getLabel_ziliao and setLabel_ziliao.
     */
    private List<LabelBean> label_ziliao;
    private List<LabelBean> type;
    private List<LabelBean> materialClassification;

    public List<LabelBean> getClassification() {
        return classification;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public List<LabelBean> getLabel_ziliao() {
        return label_ziliao;
    }

    public List<LabelBean> getLabelsType() {
        return labelsType;
    }

    public List<LabelBean> getMaterialClassification() {
        return materialClassification;
    }

    public List<LabelBean> getType() {
        return type;
    }

    public void setClassification(List<LabelBean> classification) {
        this.classification = classification;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public void setLabel_ziliao(List<LabelBean> label_ziliao) {
        this.label_ziliao = label_ziliao;
    }

    public void setLabelsType(List<LabelBean> labelsType) {
        this.labelsType = labelsType;
    }

    /**
     * The classification field is changed only by setClassification.
     */
    public void setMaterialClassification(List<LabelBean> materialClassification) {
        this.materialClassification = materialClassification;
    }

    public void setType(List<LabelBean> type) {
        this.type = type;
    }
}
