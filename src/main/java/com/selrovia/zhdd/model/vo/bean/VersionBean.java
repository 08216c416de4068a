/*
 * Holds the update details for an app release: download link, forced-update and popup markers,
 * change notes, version name and version code. All of these are stored as strings. Two getters
 * convert their strings on the way out, one into a boolean and one into an int.
 */
package com.selrovia.zhdd.model.vo.bean;

public class VersionBean {
    private String downloadUrl;
    private String isMustUpdate;
    private String isPopup;
    private String updateContent;
    private String version;
    private String versionCode;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

    /**
     * True exactly when the stored text is "1"; values such as "0" or "true" give false.
     */
    public boolean getIsMustUpdate() {
        return isMustUpdate.equals("1");
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public String getIsPopup() {
        return isPopup;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Removes every dot and parses the remaining digits as an int, so "1.2.3" gives 123. Text that
     * is not a whole number after the dots are removed, such as "1.2a", falls back to 100. So does
     * text too large for an int, because parseInt throws NumberFormatException in that case too.
     */
    public int getVersionCode() {
        try {
            return Integer.parseInt(this.versionCode.replace(".",""));
        }catch (NumberFormatException n){
            return 100;
        }
    }
}
