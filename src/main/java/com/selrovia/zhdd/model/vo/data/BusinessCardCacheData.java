/*
 * Stores three values and implements Serializable so the whole object can be written out and read
 * back as one unit. toString prints all three for debugging.
 */
package com.selrovia.zhdd.model.vo.data;

import java.io.Serializable;

public class BusinessCardCacheData implements Serializable{

    private String newEnterpriseServices;
    /**
     * Both int fields default to 0 when never set, so a 0 read back cannot be told apart from a
     * value that was never provided.
     */
    private int isEnterpriseServices;
    private int school_status;

    public int getIsEnterpriseServices() {
        return isEnterpriseServices;
    }

    public String getNewEnterpriseServices() {
        return newEnterpriseServices;
    }

    public int getSchool_status() {
        return school_status;
    }

    public void setIsEnterpriseServices(int isEnterpriseServices) {
        this.isEnterpriseServices = isEnterpriseServices;
    }

    public void setNewEnterpriseServices(String newEnterpriseServices) {
        this.newEnterpriseServices = newEnterpriseServices;
    }

    public void setSchool_status(int school_status) {
        this.school_status = school_status;
    }

    @Override
    public String toString() {
        return "BusinessCardCacheData{" +
                "newEnterpriseServices='" + newEnterpriseServices + '\'' +
                ", isEnterpriseServices=" + isEnterpriseServices +
                ", school_status=" + school_status +
                '}';
    }
}
