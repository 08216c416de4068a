/*
 * Carries the fields for creating or editing an event, either set one by one through public
 * setters or assembled through the nested EventParamsBuilder. The builder mirrors every field, and
 * build() copies them straight into a new instance through private field access, with no
 * validation or defaulting. Strings such as the start, end and deadline times are passed through
 * as given. A field the caller never set stays null for objects or 0 for ints. Unlike EventBean,
 * the location field is named activity_location and the id is an int eventId, so values moved
 * between the two must be mapped by hand.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.util.ArrayList;

/**
 * Has only the implicit public no-argument constructor, so besides using the builder, callers may
 * create an empty instance and fill it with setters.
 */
public class EventParams {

    /**
     * registrationReview, type and eventId are primitives. An instance built without them reports
     * 0, which cannot be told apart from an explicit 0.
     */
    private int registrationReview;
    private String activityStartTime;
    private int type;
    private String activityDescription;
    private String activity_location;
    private String activityEndTime;
    private String addressDetails;
    private String posterImg;
    private String registrationDeadline;
    private String activityImgInfo;
    private int eventId;
    private String activityImg;
    private String activityTips;
    private String activityName;
    private String channelId;
    private String mapPositioning;
    /**
     * The list is held by reference. The builder hands over its own reference, so the built
     * object, the builder and the caller share one ArrayList, and edits through any of them show
     * in the others.
     */
    private ArrayList<TicketBean> userActivityTypeList;

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityImgInfo() {
        return activityImgInfo;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityTips() {
        return activityTips;
    }

    public String getActivity_location() {
        return activity_location;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getEventId() {
        return eventId;
    }

    public String getMapPositioning() {
        return mapPositioning;
    }

    public String getPosterImg() {
        return posterImg;
    }

    public String getRegistrationDeadline() {
        return registrationDeadline;
    }

    public int getRegistrationReview() {
        return registrationReview;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list, not a copy, or null if none was set.
     */
    public ArrayList<TicketBean> getUserActivityTypeList() {
        return userActivityTypeList;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setActivityImgInfo(String activityImgInfo) {
        this.activityImgInfo = activityImgInfo;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityTips(String activityTips) {
        this.activityTips = activityTips;
    }

    public void setActivity_location(String activity_location) {
        this.activity_location = activity_location;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setMapPositioning(String mapPositioning) {
        this.mapPositioning = mapPositioning;
    }

    public void setPosterImg(String posterImg) {
        this.posterImg = posterImg;
    }

    public void setRegistrationDeadline(String registrationDeadline) {
        this.registrationDeadline = registrationDeadline;
    }

    public void setRegistrationReview(int registrationReview) {
        this.registrationReview = registrationReview;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserActivityTypeList(ArrayList<TicketBean> userActivityTypeList) {
        this.userActivityTypeList = userActivityTypeList;
    }

    /**
     * Accumulates values in fields that match the outer class. Its constructor is private, so
     * instances come only from anEventParams().
     */
    public static final class EventParamsBuilder {
        private int registrationReview;
        private String activityStartTime;
        private int type;
        private String activityDescription;
        private String activity_location;
        private String activityEndTime;
        private String addressDetails;
        private String posterImg;
        private String registrationDeadline;
        private String activityImgInfo;
        private int eventId;
        private String activityImg;
        private String activityTips;
        private String activityName;
        private String channelId;
        private String mapPositioning;
        private ArrayList<TicketBean> userActivityTypeList;

        private EventParamsBuilder() {
        }

        /**
         * Static entry point. Each call starts a fresh builder with every object field null and
         * every int field 0.
         */
        public static EventParamsBuilder anEventParams() {
            return new EventParamsBuilder();
        }

        /**
         * Each with method overwrites one field and returns this builder. Calls can chain in any
         * order, and a repeated call keeps the last value.
         */
        public EventParamsBuilder withRegistrationReview(int registrationReview) {
            this.registrationReview = registrationReview;
            return this;
        }

        public EventParamsBuilder withActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
            return this;
        }

        public EventParamsBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public EventParamsBuilder withActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
            return this;
        }

        public EventParamsBuilder withActivity_location(String activity_location) {
            this.activity_location = activity_location;
            return this;
        }

        public EventParamsBuilder withActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
            return this;
        }

        public EventParamsBuilder withAddressDetails(String addressDetails) {
            this.addressDetails = addressDetails;
            return this;
        }

        public EventParamsBuilder withPosterImg(String posterImg) {
            this.posterImg = posterImg;
            return this;
        }

        public EventParamsBuilder withRegistrationDeadline(String registrationDeadline) {
            this.registrationDeadline = registrationDeadline;
            return this;
        }

        public EventParamsBuilder withActivityImgInfo(String activityImgInfo) {
            this.activityImgInfo = activityImgInfo;
            return this;
        }

        public EventParamsBuilder withEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public EventParamsBuilder withActivityImg(String activityImg) {
            this.activityImg = activityImg;
            return this;
        }

        public EventParamsBuilder withActivityTips(String activityTips) {
            this.activityTips = activityTips;
            return this;
        }

        public EventParamsBuilder withActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public EventParamsBuilder withChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public EventParamsBuilder withMapPositioning(String mapPositioning) {
            this.mapPositioning = mapPositioning;
            return this;
        }

        /**
         * Stores the reference passed in, and build() does not copy it. Changing this list after
         * build() therefore also changes the built object's list.
         */
        public EventParamsBuilder withUserActivityTypeList(ArrayList<TicketBean> userActivityTypeList) {
            this.userActivityTypeList = userActivityTypeList;
            return this;
        }

        /**
         * Creates the instance with the no-argument constructor and assigns each private field
         * directly, which the nested class is allowed to do. Nothing is checked, so missing values
         * reach the result as null or 0. Each call yields a new object, but all objects from one
         * builder share the same list reference.
         */
        public EventParams build() {
            EventParams eventParams = new EventParams();
            eventParams.registrationReview = this.registrationReview;
            eventParams.activityStartTime = this.activityStartTime;
            eventParams.type = this.type;
            eventParams.activityDescription = this.activityDescription;
            eventParams.activity_location = this.activity_location;
            eventParams.activityEndTime = this.activityEndTime;
            eventParams.addressDetails = this.addressDetails;
            eventParams.posterImg = this.posterImg;
            eventParams.registrationDeadline = this.registrationDeadline;
            eventParams.activityImgInfo = this.activityImgInfo;
            eventParams.eventId = this.eventId;
            eventParams.activityImg = this.activityImg;
            eventParams.activityTips = this.activityTips;
            eventParams.activityName = this.activityName;
            eventParams.channelId = this.channelId;
            eventParams.mapPositioning = this.mapPositioning;
            eventParams.userActivityTypeList = this.userActivityTypeList;
            return eventParams;
        }
    }
}
