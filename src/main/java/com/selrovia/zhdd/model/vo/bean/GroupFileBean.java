/*
 * Mutable holder for one file entry that pairs int ids, codes and sizes with text names, locations
 * and timestamps, all set and read through plain accessors with no conversion.
 */
package com.selrovia.zhdd.model.vo.bean;

public class GroupFileBean {
    private int associationId;
    /**
     * fileSize is an int, so it tops out at 2147483647; no unit conversion happens here, and the
     * value read is exactly the value set.
     */
    private int fileSize;
    private int fileType;
    private int id;
    /**
     * insertTime and updateTime are kept as raw Strings; nothing here parses or compares them, so
     * their format is whatever the setter received.
     */
    private String insertTime;
    private String materialName;
    private String materialUrl;
    private String updateTime;

    public int getAssociationId() {
        return associationId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
