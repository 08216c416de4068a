/*
 * Pairs an expert type id and name with a selected flag. The flag starts false and changes only
 * through setSelected, so callers can keep per-entry selection state in a list of these.
 */
package com.selrovia.zhdd.model.vo.bean;

public class ExpertTypeBean {

    public int getExpertTypId() {
        return expertTypId;
    }

    public String getExpertTypName() {
        return expertTypName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExpertTypId(int expertTypId) {
        this.expertTypId = expertTypId;
    }

    public void setExpertTypName(String expertTypName) {
        this.expertTypName = expertTypName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private  int expertTypId;
    private  String expertTypName;
    private boolean selected;

}
