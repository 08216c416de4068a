/*
 * Mutable holder for one resource record: an int type code, several text fields and an id, each
 * behind a bare getter and setter with no checks.
 */
package com.selrovia.zhdd.model.vo.bean;

public class GroupEventResourceBean {
    /**
     * contentType is a plain int; no constants or range are defined here, so any value set is
     * returned unchanged, and it reads 0 if never set.
     */
    private int contentType;
    private String contentUploading;
    private String createTime;
    /**
     * description and videoCover come from one declaration; both stay null until their setters
     * run.
     */
    private String description,videoCover;
    private int id;

    public int getContentType() {
        return contentType;
    }

    public String getContentUploading() {
        return contentUploading;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentUploading(String contentUploading) {
        this.contentUploading = contentUploading;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
