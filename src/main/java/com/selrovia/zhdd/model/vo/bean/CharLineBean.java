/*
 * One point of a line chart, pairing browsingCount and contrastCount with a dataTime label, each
 * with a plain getter and setter.
 */
package com.selrovia.zhdd.model.vo.bean;

public class CharLineBean {

    /**
     * browsingCount : int
     * contrastCount : int
     * dataTime : string
     */

    private int browsingCount;
    private int contrastCount;
    /**
     * Kept as a string, so ordering points by time needs parsing by the caller.
     */
    private String dataTime;

    public int getBrowsingCount() {
        return browsingCount;
    }

    public void setBrowsingCount(int browsingCount) {
        this.browsingCount = browsingCount;
    }

    public int getContrastCount() {
        return contrastCount;
    }

    public void setContrastCount(int contrastCount) {
        this.contrastCount = contrastCount;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }
}
