/*
 * Pairs a post URL with an int post type. The constructor requires both, and the setters can
 * replace either afterward without checks.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：帖子
 */
public class PostBean {

    private String postUrl;
    private int postType;

    public PostBean(String postUrl, int postType) {
        this.postUrl = postUrl;
        this.postType = postType;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
