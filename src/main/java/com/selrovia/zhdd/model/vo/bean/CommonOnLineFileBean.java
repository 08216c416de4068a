/*
 * Holds the address, display name and resource id of one file, plus a flag for sharing. It is
 * Serializable, so it can be passed whole through Java serialization.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * A file opened in the online preview. canShare allows the download and the share.
 */
public class CommonOnLineFileBean implements java.io.Serializable {
    private String url;
    private String fileName;
    private int resourceFileId;
    private boolean canShare;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getResourceFileId() {
        return resourceFileId;
    }

    public void setResourceFileId(int resourceFileId) {
        this.resourceFileId = resourceFileId;
    }

    /**
     * Returns the same flag as isCanShare; both getter forms exist, so code expecting either
     * naming finds it.
     */
    public boolean getCanShare() {
        return canShare;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

}
