/*
 * Models a response envelope read with Gson: a code and msg string pair plus a DataBean holding
 * five lists of banners, courses, files, labels and types, each element mapped to a nested static
 * class. Gson fills fields by matching keys, so any key that is absent leaves its field null,
 * including whole lists. Numeric fields are boxed Integer, so they too can be null. Under Gson's
 * default naming, keys match field names as written, except CourseList and TypeList, whose
 * capitalised JSON names are bound by @SerializedName. Fields typed Object accept whatever JSON
 * value arrives.
 */
package com.selrovia.zhdd.model.vo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempBea {

    /**
     * code is a String, so a status check must compare text with equals rather than as a number.
     * Gson also accepts a JSON number here and stores its text.
     */
    private String code;
    /**
     * null when the response has no data key, so getData() must be null-checked before any list is
     * read.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private List<BannerListBean> bannerList;
        /**
         * Binds the capitalised JSON key CourseList to this lower-camel field. Without the
         * annotation, Gson looks for courseList and leaves this field null.
         */
        @SerializedName("CourseList")
        private List<CourseListBean> courseList;
        /**
         * Each list stays null, not empty, when its key is missing, so iterate only after a null
         * check.
         */
        private List<FileListBean> fileList;
        private List<LabelsListBean> labelsList;
        /**
         * TypeList entries are parsed with the same LabelsListBean class as labelsList. Gson by
         * default drops any key in a type entry that LabelsListBean has no field for.
         */
        @SerializedName("TypeList")
        private List<LabelsListBean> typeList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
         * every later call.
         */
        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public List<LabelsListBean> getLabelsList() {
            return labelsList;
        }

        public List<LabelsListBean> getTypeList() {
            return typeList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public void setLabelsList(List<LabelsListBean> labelsList) {
            this.labelsList = labelsList;
        }

        public void setTypeList(List<LabelsListBean> typeList) {
            this.typeList = typeList;
        }

        /**
         * One file entry. id, course_id, file_type, isvip and sort are boxed, so a missing or null
         * JSON value stays null rather than 0.
         */
        public static class FileListBean {

            /**
             * chapter_id is typed Object, so Gson's default handling stores whatever arrives:
             * null, a String, a Double for any JSON number, a List for an array or a Map for an
             * object. Callers must check its type before casting.
             */
            private Object chapter_id;
            private Integer course_id;
            /**
             * creater_by is also Object-typed, so a JSON 5 here reads back as the Double 5.0, not
             * the Integer 5, and a cast to Integer throws ClassCastException.
             */
            private Object creater_by;
            /**
             * Time fields keep the raw JSON text with no date parsing.
             */
            private String creater_time;
            private String file_name;
            private String file_title;
            private Integer file_type;
            private String file_url;
            private Integer id;
            private Integer isvip;
            /**
             * sort is an Integer here but an Object in BannerListBean, so the same key is read
             * differently in the two classes.
             */
            private Integer sort;

            public Object getChapter_id() {
                return chapter_id;
            }

            public Integer getCourse_id() {
                return course_id;
            }

            public Object getCreater_by() {
                return creater_by;
            }

            public String getCreater_time() {
                return creater_time;
            }

            public String getFile_name() {
                return file_name;
            }

            public String getFile_title() {
                return file_title;
            }

            public Integer getFile_type() {
                return file_type;
            }

            public String getFile_url() {
                return file_url;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIsvip() {
                return isvip;
            }

            public Integer getSort() {
                return sort;
            }

            public void setChapter_id(Object chapter_id) {
                this.chapter_id = chapter_id;
            }

            public void setCourse_id(Integer course_id) {
                this.course_id = course_id;
            }

            public void setCreater_by(Object creater_by) {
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

            public void setFile_type(Integer file_type) {
                this.file_type = file_type;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsvip(Integer isvip) {
                this.isvip = isvip;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }
        }

        /**
         * One course entry, including live-stream fields held as plain strings and Integers with
         * no checks between them.
         */
        public static class CourseListBean {

            /**
             * chapter_count is a String, so arithmetic on it needs Integer.parseInt, which throws
             * NumberFormatException on non-digit text such as an empty string.
             */
            private String chapter_count;
            private String course_details;
            private String course_name;
            private String course_pic;
            /**
             * course_title is Object-typed, unlike course_name. A JSON string arrives as a String
             * and a number as a Double.
             */
            private Object course_title;
            private Integer course_type;
            private Object creater_by;
            private String creater_time;
            private Integer id;
            private Integer isvip;
            private String labelName;
            private String live_key;
            private String live_server_address;
            private String live_start_time;
            /**
             * live_state and people_number are boxed and may be null; unboxing them without a
             * check throws NullPointerException.
             */
            private Integer live_state;
            private Integer people_number;
            private Integer teacher_id;
            private String teacher_name;
            private String touxiang;
            /**
             * type and course_type are separate fields, each filled from its own JSON key.
             */
            private Integer type;

            public String getChapter_count() {
                return chapter_count;
            }

            public String getCourse_details() {
                return course_details;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_pic() {
                return course_pic;
            }

            public Object getCourse_title() {
                return course_title;
            }

            public Integer getCourse_type() {
                return course_type;
            }

            public Object getCreater_by() {
                return creater_by;
            }

            public String getCreater_time() {
                return creater_time;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIsvip() {
                return isvip;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getLive_key() {
                return live_key;
            }

            public String getLive_server_address() {
                return live_server_address;
            }

            public String getLive_start_time() {
                return live_start_time;
            }

            public Integer getLive_state() {
                return live_state;
            }

            public Integer getPeople_number() {
                return people_number;
            }

            public Integer getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public Integer getType() {
                return type;
            }

            public void setChapter_count(String chapter_count) {
                this.chapter_count = chapter_count;
            }

            public void setCourse_details(String course_details) {
                this.course_details = course_details;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public void setCourse_pic(String course_pic) {
                this.course_pic = course_pic;
            }

            public void setCourse_title(Object course_title) {
                this.course_title = course_title;
            }

            public void setCourse_type(Integer course_type) {
                this.course_type = course_type;
            }

            public void setCreater_by(Object creater_by) {
                this.creater_by = creater_by;
            }

            public void setCreater_time(String creater_time) {
                this.creater_time = creater_time;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsvip(Integer isvip) {
                this.isvip = isvip;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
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

            public void setLive_state(Integer live_state) {
                this.live_state = live_state;
            }

            public void setPeople_number(Integer people_number) {
                this.people_number = people_number;
            }

            public void setTeacher_id(Integer teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }

        /**
         * Shared by labelsList and typeList. An instance carries no marker of which list it came
         * from, so callers must track the source list themselves.
         */
        public static class LabelsListBean {

            private String icon;
            private Integer id;
            private String inserttime;
            private String name;
            /**
             * shopid_base has the same Integer type here and in BannerListBean.
             */
            private Integer shopid_base;
            private Integer sort;
            private Integer type;
            private String updatetime;

            public String getIcon() {
                return icon;
            }

            public Integer getId() {
                return id;
            }

            public String getInserttime() {
                return inserttime;
            }

            public String getName() {
                return name;
            }

            public Integer getShopid_base() {
                return shopid_base;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setInserttime(String inserttime) {
                this.inserttime = inserttime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShopid_base(Integer shopid_base) {
                this.shopid_base = shopid_base;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }

        /**
         * One banner entry with two link-like strings and a boxed skip_type that the bean never
         * interprets.
         */
        public static class BannerListBean {

            private String description;
            private Integer id;
            private Integer isvip;
            /**
             * linkurl and url are distinct fields filled from distinct keys; the bean does not
             * choose between them.
             */
            private String linkurl;
            private Integer shopid_base;
            /**
             * Boxed and null when absent. Switching on a null Integer throws NullPointerException,
             * so null must be handled before any switch.
             */
            private Integer skip_type;
            /**
             * sort is Object here, so a JSON 3 arrives as the Double 3.0. Read it through
             * ((Number) sort).intValue() after null and type checks.
             */
            private Object sort;
            private Integer type;
            private String url;

            public String getDescription() {
                return description;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIsvip() {
                return isvip;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public Integer getShopid_base() {
                return shopid_base;
            }

            public Integer getSkip_type() {
                return skip_type;
            }

            public Object getSort() {
                return sort;
            }

            public Integer getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsvip(Integer isvip) {
                this.isvip = isvip;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public void setShopid_base(Integer shopid_base) {
                this.shopid_base = shopid_base;
            }

            public void setSkip_type(Integer skip_type) {
                this.skip_type = skip_type;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
