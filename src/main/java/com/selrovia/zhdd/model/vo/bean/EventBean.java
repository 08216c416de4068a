/*
 * Holds one event record as plain mutable properties, and doubles as a list item for the
 * BaseRecyclerViewAdapterHelper section adapter through SectionEntity. Values go in and out only
 * through the getters and setters, with no checks or conversion. Times, counts such as
 * sharingCount, and image fields are kept as whatever strings were set. The header flag mIsHeader
 * is the one piece of state the adapter reads back, through isHeader(), to tell header rows from
 * ordinary rows. Because the class is Serializable, every field, the header flag included, travels
 * with an instance when it is serialized.
 */
package com.selrovia.zhdd.model.vo.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class EventBean implements Serializable, SectionEntity {

    private String activitiesToSharePictures;
    private String activityDescription;
    private String activityEndTime;
    private String activityImg;
    private String activityImgInfo;
    private String activityLocation;
    private String activityName;
    private String activityStartTime;
    private String activityTips;
    private String addressDetails;
    private String authoritativeCertification;
    private String channelId;
    private String createTime;
    private String expenseType;
    /**
     * id is an Integer, so it is null until set. A caller that unboxes getId() into an int before
     * a value is set gets a NullPointerException, unlike the int fields, which start at 0.
     */
    private Integer id;
    private String labelName;
    private String mapPositioning;
    private String posterImg;
    private String registrationDeadline;
    /**
     * registrationReview, type and userCount are primitives, so an instance that never had them
     * set reports 0, and that cannot be told apart from an explicit 0.
     */
    private int registrationReview;
    private String sharingCount;
    private String title;
    private int type;
    /**
     * signUserCount and auditStatus are boxed and start as null, so callers must check for null
     * before unboxing them, and compare values with equals rather than ==.
     */
    private Integer signUserCount;
    private Integer auditStatus;
    private int userCount;
    //------已报名
    private int isSignUp;

    /**
     * Returns the raw int as stored. No values beyond the default 0 are defined in this class, so
     * what each number means lies with whoever sets it.
     */
    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    //------协会id
    private ArrayList<Integer> associationIds;

    /**
     * Returns the stored list itself, not a copy, so adding or removing ids through it changes
     * this bean. It is null until setAssociationIds is called.
     */
    public ArrayList<Integer> getAssociationIds() {
        return associationIds;
    }

    public void setAssociationIds(ArrayList<Integer> associationIds) {
        this.associationIds = associationIds;
    }

    /**
     * cityId is a primitive int and reads 0 until set.
     */
    private int cityId;





    /**
     * Because this is an ArrayList field of a Serializable class, serializing the bean also
     * serializes each PriceBean in it. Every element must then be Serializable, or writing fails
     * with NotSerializableException.
     */
    private ArrayList<PriceBean> userActivityTypeList;

    public String getActivitiesToSharePictures() {
        return activitiesToSharePictures;
    }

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

    public String getActivityLocation() {
        return activityLocation;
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

    public String getAddressDetails() {
        return addressDetails;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuthoritativeCertification() {
        return authoritativeCertification;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public Integer getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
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

    public String getSharingCount() {
        return sharingCount;
    }

    public Integer getSignUserCount() {
        return signUserCount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the live list or null, so edits made through the returned list show up in this bean.
     */
    public ArrayList<PriceBean> getUserActivityTypeList() {
        return userActivityTypeList;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setActivitiesToSharePictures(String activitiesToSharePictures) {
        this.activitiesToSharePictures = activitiesToSharePictures;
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

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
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

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }


    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthoritativeCertification(String authoritativeCertification) {
        this.authoritativeCertification = authoritativeCertification;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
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

    public void setSharingCount(String sharingCount) {
        this.sharingCount = sharingCount;
    }

    public void setSignUserCount(Integer signUserCount) {
        this.signUserCount = signUserCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserActivityTypeList(ArrayList<PriceBean> userActivityTypeList) {
        this.userActivityTypeList = userActivityTypeList;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Backing flag for isHeader(). It starts false, so every bean counts as an ordinary row until
     * setmIsHeader(true) is called.
     */
    private boolean mIsHeader;

    /**
     * Defers to the SectionEntity default instead of choosing a type here, so the item type
     * follows whatever that default derives from the header state.
     */
    @Override
    public int getItemType() {
        return SectionEntity.super.getItemType();
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    /**
     * Reads the same field as isHeader(), so both always reflect the last setmIsHeader call.
     */
    public boolean ismIsHeader() {
        return mIsHeader;
    }

    public void setmIsHeader(boolean mIsHeader) {
        this.mIsHeader = mIsHeader;
    }
}
