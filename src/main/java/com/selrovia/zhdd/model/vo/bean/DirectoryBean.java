package com.selrovia.zhdd.model.vo.bean;

/**
 * One entry of an article's table of contents; children are its sub-entries.
 */
public class DirectoryBean implements java.io.Serializable {
    private String name;
    private java.util.List<DirectoryBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<DirectoryBean> getChildren() {
        return children;
    }

    public void setChildren(java.util.List<DirectoryBean> children) {
        this.children = children;
    }

}
