/*
 * Holds a title and description pair plus an open flag. The public fields and the accessors read
 * and write the same state, so callers can use either one.
 */
package com.selrovia.zhdd.model.vo.bean;

public class AboutUsBean {
    public boolean isOpen = false;
    public String title;
    public String desc;

    public AboutUsBean(String title, String desc, boolean isOpen) {
        this.title = title;
        this.desc = desc;
        this.isOpen = isOpen;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
