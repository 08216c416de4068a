/*
 * Collects the values for an event order (name, id card number, phone, company, position, event
 * and ticket ids) through a fluent Builder and exposes them read-only through getters. The
 * constructor is private and there are no setters, so the only way to get an instance is
 * Builder.build(), and its values are fixed at that point.
 */
package com.selrovia.zhdd.model.vo.bean;

public class EventOrderParams {
    private String mName;
    private String mIdCardNum;
    private String mPhone;
    private String mCompanyName;
    private String mCompanyPosition;
    private String eventId;
    private String ticketId;

    public String getEventId() {
        return eventId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public String getmCompanyPosition() {
        return mCompanyPosition;
    }

    public String getmIdCardNum() {
        return mIdCardNum;
    }

    public String getmName() {
        return mName;
    }

    public String getmPhone() {
        return mPhone;
    }

    /**
     * Copies every Builder field at construction. Since the values are immutable strings, later
     * changes to the Builder do not reach this instance.
     */
    private EventOrderParams(EventOrderParams.Builder builder) {
        mName = builder.mName;
        mIdCardNum = builder.mIdCardNum;
        mPhone = builder.mPhone;
        mCompanyName = builder.mCompanyName;
        mCompanyPosition = builder.mCompanyPosition;
        this.eventId = builder.eventId;
        this.ticketId = builder.ticketId;
    }

    /**
     * Each with method stores one value and returns the same Builder, so calls chain. Any value
     * not set stays null, and setting one twice keeps the last.
     */
    public static final class Builder {
        private String eventId;
        private String mName;
        private String mIdCardNum;
        private String mPhone;
        private String mCompanyName;
        private String mCompanyPosition;
        private String ticketId;

        public EventOrderParams.Builder withName(String name) {
            this.mName = name;
            return this;
        }

        public EventOrderParams.Builder withIdCardNum(String idCardNum) {
            this.mIdCardNum = idCardNum;
            return this;
        }

        public EventOrderParams.Builder withPhone(String phone) {
            this.mPhone = phone;
            return this;
        }

        public EventOrderParams.Builder withCompanyName(String companyName) {
            this.mCompanyName = companyName;
            return this;
        }

        public EventOrderParams.Builder withCompanyPosition(String companyPosition) {
            this.mCompanyPosition = companyPosition;
            return this;
        }

        public EventOrderParams.Builder withEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public EventOrderParams.Builder withTicketId(String ticketId) {
            this.ticketId = ticketId;
            return this;
        }

        /**
         * Every call returns a new instance holding the Builder's current values, so one Builder
         * can produce several orders in turn.
         */
        public EventOrderParams build() {
            return new EventOrderParams(this);
        }
    }
}
