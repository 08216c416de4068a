/*
 * Holds one course chapter: name, duration, media URL and picture, course id, fee state, sort
 * order, watch progress, and two booleans for download and checked state. It is Serializable and
 * has a getter and setter per field. The only conversions are the Integer-to-int unboxing in getId
 * and setCourse_id.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class ChapterBean implements Serializable {

    /**
     * chapter_longtime : string
     * chapter_name : string
     * chapter_people_count : string
     * chapter_pic : string
     * chapter_url : string
     * course_id : int
     * creater_time : string
     * feeState : 0
     * id : int
     * sort : 0
     * "watchLongtime": 0.00,
     *      "watchProgress": 0
     */

    private String chapter_longtime;
    private String chapter_name;
    private String chapter_people_count;
    private String chapter_pic;
    private String chapter_url;
    private int course_id;
    private String creater_time;
    private int feeState;//列表收费状态 0免费 1收费
    /**
     * id is an Integer but getId returns int, so calling getId while id is null throws
     * NullPointerException. setId always stores a non-null value.
     */
    private Integer id;
    /**
     * sort stays an Integer, so getSort returns null when it was never set, unlike the int fields,
     * which read 0.
     */
    private Integer sort;
    /**
     * isDownloaded and isChecked are not among the keys listed above. Both start false and change
     * only through setDownloaded and setChecked.
     */
    private boolean isDownloaded;
    private boolean isChecked;
    /**
     * Watch progress and watched time are doubles that default to 0.0. Nothing here limits
     * progress to any range.
     */
    private double watchProgress;
    private double watchLongtime;

    public String getChapter_longtime() {
        return chapter_longtime;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getChapter_people_count() {
        return chapter_people_count;
    }

    public String getChapter_pic() {
        return chapter_pic;
    }

    public String getChapter_url() {
        return chapter_url;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCreater_time() {
        return creater_time;
    }

    public int getFeeState() {
        return feeState;
    }

    public int getId() {
        return id;
    }

    public Integer getSort() {
        return sort;
    }


    public double getWatchLongtime() {
        return watchLongtime;
    }

    public double getWatchProgress() {
        return watchProgress;
    }

    public boolean isChecked() {
        return isChecked;
    }


    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setChapter_longtime(String chapter_longtime) {
        this.chapter_longtime = chapter_longtime;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_people_count(String chapter_people_count) {
        this.chapter_people_count = chapter_people_count;
    }

    public void setChapter_pic(String chapter_pic) {
        this.chapter_pic = chapter_pic;
    }

    public void setChapter_url(String chapter_url) {
        this.chapter_url = chapter_url;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Takes an Integer but stores it in an int, so passing null throws NullPointerException. For
     * example, setCourse_id(7) stores 7.
     */
    public void setCourse_id(Integer course_id) {
        this.course_id = course_id;
    }

    public void setCreater_time(String creater_time) {
        this.creater_time = creater_time;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setFeeState(int feeState) {
        this.feeState = feeState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setWatchLongtime(double watchLongtime) {
        this.watchLongtime = watchLongtime;
    }

    public void setWatchProgress(double watchProgress) {
        this.watchProgress = watchProgress;
    }
}
