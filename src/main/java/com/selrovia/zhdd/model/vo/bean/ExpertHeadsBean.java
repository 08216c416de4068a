package com.selrovia.zhdd.model.vo.bean;

/**
 * An expert avatar (a path under imageRootPath) and the total number of experts.
 */
public class ExpertHeadsBean implements java.io.Serializable {
    private String touxiang;
    private int expertCount;

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public int getExpertCount() {
        return expertCount;
    }

    public void setExpertCount(int expertCount) {
        this.expertCount = expertCount;
    }

}
