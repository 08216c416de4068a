/*
 * Holds one course file: its owning chapter and course, who created it and when, its name, title,
 * type and address, a download flag and a sort value. Fields are set and read back unchanged, with
 * no checks.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * Unlike the other course beans, it does not implement Serializable, so Java serialization rejects
 * it.
 */
public class CourseFileBean {
    /**
     * Text, while course_id is an int, so comparing the two ids needs a conversion.
     */
    private String chapter_id;
    private int course_id;
    private String creater_by;
    private String creater_time;
    private String file_name;
    private String file_title;
    private int file_type;
    private String file_url;
    private int id;
    /**
     * An int flag that accepts any value and reads 0 on an unset bean.
     */
    private int is_download;
    /**
     * Text, so comparing values as Strings goes character by character: "10" sorts before "9".
     */
    private String sort;

    public String getChapter_id() {
        return this.chapter_id;
    }

    public int getCourse_id() {
        return this.course_id;
    }

    public String getCreater_by() {
        return this.creater_by;
    }

    public String getCreater_time() {
        return this.creater_time;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public String getFile_title() {
        return this.file_title;
    }

    public int getFile_type() {
        return this.file_type;
    }

    public String getFile_url() {
        return this.file_url;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_download() {
        return this.is_download;
    }

    public String getSort() {
        return this.sort;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreater_by(String creater_by) {
        this.creater_by = creater_by;
    }

    public void setCreater_time(String creater_time) {
        this.creater_time = creater_time;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_download(int is_download) {
        this.is_download = is_download;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
