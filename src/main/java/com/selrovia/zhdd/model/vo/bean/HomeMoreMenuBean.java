/*
 * Pairs an int id with a name; both fields are public, so they can be read or changed directly as
 * well as through the accessors.
 */
package com.selrovia.zhdd.model.vo.bean;

public class HomeMoreMenuBean {
    public String name;
    public int srcId;

    /**
     * Takes srcId first, then name, the reverse of the field order.
     */
    public HomeMoreMenuBean(int srcId, String name) {
        this.srcId = srcId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }
}
