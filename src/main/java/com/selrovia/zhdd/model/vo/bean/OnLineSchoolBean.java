/*
 * Serializable holder for the user's online school, with a name and the qrCode and banner image
 * paths. Fields are read and written only through plain getters and setters.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * The user's online business school; qrCode and banner are paths under imageRootPath.
 */
public class OnLineSchoolBean implements java.io.Serializable {
    private String name;
    private String qrCode;
    private String banner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    @Override
    public String toString() {
        // Quotes every field, so a null field prints as 'null' inside its quotes.
        return "OnLineSchoolBean{name='" + name + "', qrCode='" + qrCode + "', banner='" + banner + "'}";
    }

}
