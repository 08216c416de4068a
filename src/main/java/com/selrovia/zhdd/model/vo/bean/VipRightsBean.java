/*
 * Holds one VIP right for display: a name, an int rightResource value, content text and a tip. The
 * single constructor sets all four together, and setters can change them afterwards. It implements
 * Serializable, so a whole instance can be written to an object stream.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class VipRightsBean implements Serializable {
    private String rightName;
    private String rightContent;

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public int getRightResource() {
        return rightResource;
    }

    public void setRightResource(int rightResource) {
        this.rightResource = rightResource;
    }

    private int rightResource;

    /**
     * The only constructor, so every instance starts with all four values set. The argument order
     * (name, resource, content, tips) differs from the order the fields are declared in, so check
     * call sites when adding arguments.
     */
    public VipRightsBean(String rightName, int rightResource,String rightContent,String rightTips) {
        this.rightName = rightName;
        this.rightResource = rightResource;
        this.rightContent = rightContent;
        this.rightTips = rightTips;
    }

    public String getRightTips() {
        return rightTips;
    }

    public void setRightTips(String rightTips) {
        this.rightTips = rightTips;
    }

    private String rightTips;
}
