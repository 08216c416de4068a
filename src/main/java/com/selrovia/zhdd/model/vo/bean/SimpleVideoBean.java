/*
 * Serializable pair of a video URL and a title, small enough to carry in a Bundle between screens.
 * Either constructor can fill it; setters can change it later.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * The video a simple player screen plays, passed under "SIMPLE_VIDEO".
 */
public class SimpleVideoBean implements java.io.Serializable {
    private String videoUrl;
    private String title;

    /**
     * Leaves both fields null until the setters run.
     */
    public SimpleVideoBean() {
    }

    public SimpleVideoBean(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
