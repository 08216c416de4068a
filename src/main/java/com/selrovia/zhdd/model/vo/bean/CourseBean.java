/*
 * Holds one course or chapter record with its ids, names, pictures, live-stream details, head
 * counts, prices and watch progress. Many values appear twice, once in camelCase and once in
 * snake_case, such as courseId and course_id or liveState and live_state. Each spelling is its own
 * field with its own getter and setter, and nothing copies one into the other, so a caller has to
 * read the same spelling its data source filled. Primitive fields start at 0 or 0.0, so an unset
 * value reads the same as a real zero.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

/**
 * Every field type here (int, double, String, Integer) can be written by Java serialization, so
 * the whole bean serializes without extra code.
 */
public class CourseBean implements Serializable {
    /**
     * anywayType and anyway_type are separate ints, and setting one leaves the other at its own
     * value, which is 0 if never set.
     */
    private int anywayType;
    private int anyway_type;
    private int associationId;
    private String chapterAddress;
    private int chapterId;
    private String chapterName;
    /**
     * Held as a double, so fractional amounts survive. The unit is not fixed by this class.
     */
    private double chapterTotalTime;
    /**
     * Stored as text rather than a number, so a caller that needs arithmetic must parse it and
     * handle a null or non-numeric value itself.
     */
    private String chapter_count;
    private String chapter_url;
    private int courseId;
    private String courseName;
    private String coursePic;
    private int courseType;
    private String course_details;
    private int course_id;
    private String course_name;
    private String course_pic;
    private int course_type;
    /**
     * creater_time, liveStartTime and live_start_time are plain Strings with no parsing or format
     * check, so an empty or malformed value is stored as given.
     */
    private String creater_time;
    private int id;
    private int isCollect;
    private int isGroup;
    /**
     * isVip and isvip differ only by case, and Java treats them as two fields read through
     * getIsVip and getIsvip.
     */
    private int isVip;
    private int isvip;
    /**
     * isGroup and joinGroup are separate int flags, and no value range is enforced on either.
     */
    private int joinGroup;
    private String labelName;
    private String labelids;
    /**
     * linkurl, url, chapter_url and materialVideoUrl are four independent Strings, and none is
     * derived from another.
     */
    private String linkurl;
    private String liveServerAddress;
    private String liveStartTime;
    /**
     * A primitive int, but getLiveState returns it boxed as Integer, while the separate live_state
     * is returned as a plain int.
     */
    private int liveState;
    private String live_key;
    private String live_server_address;
    private String live_start_time;
    private int live_state;
    private int materialType;
    private String materialVideoUrl;
    private int moduleJumpType;
    private String nameplate;
    private int ordered;
    /**
     * peopleNumber and people_number are separate ints; for example, setPeopleNumber(30) leaves
     * getPeople_number at 0.
     */
    private int peopleNumber;
    /**
     * This count is an int, while people_number_actual is a String, so the two spellings differ in
     * type as well as name.
     */
    private int peopleNumberActual;
    private int people_number;
    private String people_number_actual;
    private int people_total;
    private int quantity_sold;
    /**
     * Prices are doubles, so sums of them can pick up binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double regular_price;
    private int reservationNumber;
    private int skipType;
    /**
     * sum_price, regular_price and vip_price are stored separately, and the class does not compute
     * one from another.
     */
    private double sum_price;
    private String teacherName;
    /**
     * The only boxed field, so it starts as null rather than 0. Unboxing it into an int while it
     * is unset throws NullPointerException.
     */
    private Integer teacher_id;
    private String teacher_name;
    private String touxiang;
    private int type;
    private String url;
    private int urlType;
    private double vip_price;
    /**
     * Text, while watchProgress is a double, and the class does not link or convert between the
     * two.
     */
    private String wacthlongtime;
    private double watchProgress;

    public int getAnywayType() {
        return this.anywayType;
    }

    public int getAnyway_type() {
        return this.anyway_type;
    }

    public int getAssociationId() {
        return this.associationId;
    }

    public String getChapterAddress() {
        return this.chapterAddress;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public double getChapterTotalTime() {
        return this.chapterTotalTime;
    }

    public String getChapter_count() {
        return this.chapter_count;
    }

    public String getChapter_url() {
        return this.chapter_url;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCoursePic() {
        return this.coursePic;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public String getCourse_details() {
        return this.course_details;
    }

    public int getCourse_id() {
        return this.course_id;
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

    public int getId() {
        return this.id;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public int getIsGroup() {
        return this.isGroup;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public int getIsvip() {
        return this.isvip;
    }

    public int getJoinGroup() {
        return this.joinGroup;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public String getLabelids() {
        return this.labelids;
    }

    public String getLinkurl() {
        return this.linkurl;
    }

    public String getLiveServerAddress() {
        return this.liveServerAddress;
    }

    public String getLiveStartTime() {
        return this.liveStartTime;
    }

    /**
     * Boxes the primitive with Integer.valueOf, so the result is never null. Values from -128 to
     * 127 come from the Integer cache and are the same object for equal values, while larger ones
     * are not guaranteed to be.
     */
    public Integer getLiveState() {
        return Integer.valueOf(this.liveState);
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
     * Reads the snake_case field independently of getLiveState; after setLiveState(2) alone, this
     * still returns 0.
     */
    public int getLive_state() {
        return this.live_state;
    }

    public int getMaterialType() {
        return this.materialType;
    }

    public String getMaterialVideoUrl() {
        return this.materialVideoUrl;
    }

    public int getModuleJumpType() {
        return this.moduleJumpType;
    }

    public String getNameplate() {
        return this.nameplate;
    }

    public int getOrdered() {
        return this.ordered;
    }

    public int getPeopleNumber() {
        return this.peopleNumber;
    }

    public int getPeopleNumberActual() {
        return this.peopleNumberActual;
    }

    public int getPeople_number() {
        return this.people_number;
    }

    /**
     * Returns the String twin of the actual count. It may be null and is not kept in step with
     * getPeopleNumberActual.
     */
    public String getPeople_number_actual() {
        return this.people_number_actual;
    }

    public int getPeople_total() {
        return this.people_total;
    }

    public int getQuantity_sold() {
        return this.quantity_sold;
    }

    public double getRegular_price() {
        return this.regular_price;
    }

    public int getReservationNumber() {
        return this.reservationNumber;
    }

    public int getSkipType() {
        return this.skipType;
    }

    public double getSum_price() {
        return this.sum_price;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    /**
     * Returns null when setTeacher_id was never called or was given null.
     */
    public Integer getTeacher_id() {
        return this.teacher_id;
    }

    public String getTeacher_name() {
        return this.teacher_name;
    }

    public String getTouxiang() {
        return this.touxiang;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getUrlType() {
        return this.urlType;
    }

    public double getVip_price() {
        return this.vip_price;
    }

    public String getWacthlongtime() {
        return this.wacthlongtime;
    }

    /**
     * Returned exactly as stored, since the class puts no bound on it.
     */
    public double getWatchProgress() {
        return this.watchProgress;
    }

    public void setAnywayType(int anywayType) {
        this.anywayType = anywayType;
    }

    public void setAnyway_type(int anyway_type) {
        this.anyway_type = anyway_type;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public void setChapterAddress(String chapterAddress) {
        this.chapterAddress = chapterAddress;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterTotalTime(double chapterTotalTime) {
        this.chapterTotalTime = chapterTotalTime;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setChapter_url(String chapter_url) {
        this.chapter_url = chapter_url;
    }

    /**
     * Sets courseId only, so on a fresh bean, after setCourseId(5), getCourse_id still returns 0.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setJoinGroup(int joinGroup) {
        this.joinGroup = joinGroup;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelids(String labelids) {
        this.labelids = labelids;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setLiveServerAddress(String liveServerAddress) {
        this.liveServerAddress = liveServerAddress;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    /**
     * Writes only liveState, and live_state keeps its own value.
     */
    public void setLiveState(int liveState) {
        this.liveState = liveState;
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

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setMaterialVideoUrl(String materialVideoUrl) {
        this.materialVideoUrl = materialVideoUrl;
    }

    public void setModuleJumpType(int moduleJumpType) {
        this.moduleJumpType = moduleJumpType;
    }

    public void setNameplate(String nameplate) {
        this.nameplate = nameplate;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setPeopleNumberActual(int peopleNumberActual) {
        this.peopleNumberActual = peopleNumberActual;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setPeople_number_actual(String people_number_actual) {
        this.people_number_actual = people_number_actual;
    }

    public void setPeople_total(int people_total) {
        this.people_total = people_total;
    }

    public void setQuantity_sold(int quantity_sold) {
        this.quantity_sold = quantity_sold;
    }

    public void setRegular_price(double regular_price) {
        this.regular_price = regular_price;
    }

    public void setReservationNumber(int reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSum_price(double sum_price) {
        this.sum_price = sum_price;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Accepts null, which is stored as is and later returned by getTeacher_id.
     */
    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as given; any int, including a negative one, is accepted.
     */
    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public void setWacthlongtime(String wacthlongtime) {
        this.wacthlongtime = wacthlongtime;
    }

    public void setWatchProgress(double watchProgress) {
        this.watchProgress = watchProgress;
    }
}
