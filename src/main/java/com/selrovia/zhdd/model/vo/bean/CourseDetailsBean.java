/*
 * Holds the detail view of one course: its text and pictures, teacher and expert profiles,
 * live-stream settings, head counts, prices, start and end times, and a watch index. Each field
 * has a plain getter and setter with no checks, conversions or links between fields. Unlike
 * CourseBean, it uses one spelling per value and keeps teacher_id and people_number_actual as
 * plain ints.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

/**
 * All field types are String, int or double, which Java serialization writes without extra code.
 */
public class CourseDetailsBean implements Serializable {
    /**
     * Stored as text, so counting or comparing it as a number needs parsing, and a null or
     * non-numeric value must be handled by the caller.
     */
    private String chapter_count;
    private String courseConsultationImage;
    private String course_details;
    private String course_details_pic;
    private String course_name;
    private String course_pic;
    /**
     * course_type and type are separate ints; setting one leaves the other unchanged, at 0 if
     * never set.
     */
    private int course_type;
    private String creater_time;
    /**
     * startTime, endTime, creater_time and live_start_time are unparsed text, so comparing them as
     * Strings matches time order only when they share one fixed-width format.
     */
    private String endTime;
    private String expert_header;
    /**
     * expert_id and teacher_id are primitive ints, so a missing id reads as 0 rather than null.
     */
    private int expert_id;
    private String expert_name;
    private int fileCount;
    private int id;
    /**
     * isPayment and isvip are int flags; the class accepts any int and gives no meaning to
     * particular values.
     */
    private int isPayment;
    private int isvip;
    private String labelids;
    private String live_key;
    private String live_server_address;
    private String live_start_time;
    private int live_state;
    private int people_number;
    /**
     * The same name as a String field in CourseBean but typed int here, so copying between the two
     * beans needs a conversion.
     */
    private int people_number_actual;
    private int people_total;
    private String poster;
    private int quantity_sold;
    /**
     * regular_price, sum_price and vip_price are independent doubles, so a vip_price above
     * regular_price is stored as given.
     */
    private double regular_price;
    private String startTime;
    private double sum_price;
    private String teacher_details;
    /**
     * An int here, while CourseBean holds teacher_id as Integer, so a null from there cannot be
     * stored here.
     */
    private int teacher_id;
    private String teacher_name;
    private String teacher_title;
    private String touxiang;
    private int type;
    private double vip_price;
    /**
     * Starts at 0 on a fresh bean, the same value an explicit 0 gives.
     */
    private int watchIndex;

    public String getChapter_count() {
        return this.chapter_count;
    }

    public String getCourseConsultationImage() {
        return this.courseConsultationImage;
    }

    public String getCourse_details() {
        return this.course_details;
    }

    public String getCourse_details_pic() {
        return this.course_details_pic;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public String getCourse_pic() {
        return this.course_pic;
    }

    public int getCourse_type() {
        return this.course_type;
    }

    public String getCreater_time() {
        return this.creater_time;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getExpert_header() {
        return this.expert_header;
    }

    public int getExpert_id() {
        return this.expert_id;
    }

    public String getExpert_name() {
        return this.expert_name;
    }

    public int getFileCount() {
        return this.fileCount;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the stored int unchanged, which is 0 both when unset and when set to 0.
     */
    public int getIsPayment() {
        return this.isPayment;
    }

    public int getIsvip() {
        return this.isvip;
    }

    public String getLabelids() {
        return this.labelids;
    }

    public String getLive_key() {
        return this.live_key;
    }

    public String getLive_server_address() {
        return this.live_server_address;
    }

    public String getLive_start_time() {
        return this.live_start_time;
    }

    /**
     * Returns live_state, the only live-state field in this class.
     */
    public int getLive_state() {
        return this.live_state;
    }

    public int getPeople_number() {
        return this.people_number;
    }

    public int getPeople_number_actual() {
        return this.people_number_actual;
    }

    public int getPeople_total() {
        return this.people_total;
    }

    public String getPoster() {
        return this.poster;
    }

    public int getQuantity_sold() {
        return this.quantity_sold;
    }

    public double getRegular_price() {
        return this.regular_price;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public double getSum_price() {
        return this.sum_price;
    }

    public String getTeacher_details() {
        return this.teacher_details;
    }

    public int getTeacher_id() {
        return this.teacher_id;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public String getTeacher_title() {
        return this.teacher_title;
    }

    public String getTouxiang() {
        return this.touxiang;
    }

    public int getType() {
        return this.type;
    }

    public double getVip_price() {
        return this.vip_price;
    }

    public int getWatchIndex() {
        return this.watchIndex;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setCourseConsultationImage(String courseConsultationImage) {
        this.courseConsultationImage = courseConsultationImage;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public void setCourse_details_pic(String course_details_pic) {
        this.course_details_pic = course_details_pic;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_pic(String course_pic) {
        this.course_pic = course_pic;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCreater_time(String creater_time) {
        this.creater_time = creater_time;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpert_header(String expert_header) {
        this.expert_header = expert_header;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setLabelids(String labelids) {
        this.labelids = labelids;
    }

    public void setLive_key(String live_key) {
        this.live_key = live_key;
    }

    public void setLive_server_address(String live_server_address) {
        this.live_server_address = live_server_address;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    /**
     * Takes an int, so text from CourseBean.getPeople_number_actual must be parsed first. For
     * example, Integer.parseInt("12") gives 12, and non-numeric text throws NumberFormatException.
     */
    public void setPeople_number_actual(int people_number_actual) {
        this.people_number_actual = people_number_actual;
    }

    public void setPeople_total(int people_total) {
        this.people_total = people_total;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setQuantity_sold(int quantity_sold) {
        this.quantity_sold = quantity_sold;
    }

    public void setRegular_price(double regular_price) {
        this.regular_price = regular_price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSum_price(double sum_price) {
        this.sum_price = sum_price;
    }

    public void setTeacher_details(String teacher_details) {
        this.teacher_details = teacher_details;
    }

    /**
     * Takes a primitive int, so passing a null Integer from CourseBean.getTeacher_id throws
     * NullPointerException during unboxing, before the call.
     */
    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * Stores any int, including a negative one, and checks no bound.
     */
    public void setWatchIndex(int watchIndex) {
        this.watchIndex = watchIndex;
    }
}
