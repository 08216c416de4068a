/*
 * Holds two string values, an EventBean list and a CourseBean list; when read or written with
 * Gson, the JSON keys follow the field names except for one key renamed by annotation.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.CourseBean;
import com.selrovia.zhdd.model.vo.bean.EventBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTodoData {

    /**
     * Gson matches this field by its exact name, so renaming it would change the JSON key it reads
     * and writes.
     */
    private String businessSchooComplete;
    /**
     * Kept as a String here, while WorkBenchData keeps a field of the same name as a double.
     */
    private String userZddPercentComplete;
    /**
     * With Gson, the JSON key userActivitySubjectList fills eventData, and serialization writes
     * that key back instead of eventData.
     */
    @SerializedName("userActivitySubjectList")
    private List<EventBean> eventData;
    private List<CourseBean> tblCourseList;

    public String getBusinessSchooComplete() {
        return businessSchooComplete;
    }

    public List<EventBean> getEventData() {
        return eventData;
    }

    public List<CourseBean> getTblCourseList() {
        return tblCourseList;
    }

    public String getUserZddPercentComplete() {
        return userZddPercentComplete;
    }

    public void setBusinessSchooComplete( String businessSchooComplete ) {
        this.businessSchooComplete = businessSchooComplete;
    }

    public void setEventData( List<EventBean> eventData ) {
        this.eventData = eventData;
    }

    public void setTblCourseList( List<CourseBean> tblCourseList ) {
        this.tblCourseList = tblCourseList;
    }

    public void setUserZddPercentComplete( String userZddPercentComplete ) {
        this.userZddPercentComplete = userZddPercentComplete;
    }

}
