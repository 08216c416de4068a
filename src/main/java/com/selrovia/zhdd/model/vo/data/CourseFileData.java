/*
 * Wraps the list that Gson reads from the JSON key ChapterList, the same key CourseDetailsData
 * maps, but here with CourseFileBean elements.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.CourseFileBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseFileData {


    @SerializedName("ChapterList")
    private List<CourseFileBean> courseFileData;

    public List getCourseFileData() {
        return courseFileData;
    }

    public void setCourseFileData(List courseFileData) {
        this.courseFileData = courseFileData;
    }
}
