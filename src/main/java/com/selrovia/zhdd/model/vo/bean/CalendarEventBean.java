/*
 * Describes one calendar event with a time, title, description and a reminder lead counted in
 * days, using plain getters and setters and no other logic.
 */
package com.selrovia.zhdd.model.vo.bean;

public class CalendarEventBean {
    /**
     * 预提醒时间，单位天
     */
    private int preReminderDay;
    /**
     * 事件时间
     */
    private long eventTime;
    /**
     * 事件标题
     */
    private String eventTitle;
    /**
     * 事件描述
     */
    private String eventDescription;

    public String getEventDescription() {
        return eventDescription;
    }

    /**
     * A long whose unit and epoch are not fixed here, defaulting to 0 when never set. Nothing in
     * this class combines it with preReminderDay.
     */
    public long getEventTime() {
        return eventTime;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public int getPreReminderDay() {
        return preReminderDay;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setPreReminderDay(int preReminderDay) {
        this.preReminderDay = preReminderDay;
    }
}
