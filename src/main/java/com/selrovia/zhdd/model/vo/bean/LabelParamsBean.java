/*
 * Wraps one ArrayList of LabelBean in a Serializable object. The constructor and the setter keep
 * the given list reference itself, so serializing succeeds only if every element is Serializable.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelParamsBean implements Serializable {
    private ArrayList<LabelBean> labelData;
    public LabelParamsBean(ArrayList<LabelBean> labelData) {
        this.labelData = labelData;
    }

    public ArrayList<LabelBean> getLabelData() {
        return labelData;
    }

    public void setLabelData(ArrayList<LabelBean> labelData) {
        this.labelData = labelData;
    }
}
