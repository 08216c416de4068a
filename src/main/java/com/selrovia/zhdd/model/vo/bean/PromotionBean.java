/*
 * Holds one promotion entry as sixteen mutable, Serializable fields with plain accessors and no
 * declared constructor. Several fields are primitive int or double while their getters return
 * Integer or Double and their setters accept them. Values are therefore boxed on the way out and
 * unboxed on the way in.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

/**
 * 描    述：促销Bean
 */
public class PromotionBean implements Serializable {

    private int activityId;
    private int activityStatus;
    private int bindingId;
    private int bought;
    private int courseType;
    private String createTime;
    private String endTime;
    private int goodsType;
    private int id;
    private double originalPrice;
    private String pic;
    private String productName;
    private int productType;
    /**
     * snapUpNum, bought and snapUpPrice are stored independently of originalPrice, and the class
     * checks no relation between them, such as the snap-up price being lower than the original.
     */
    private int snapUpNum;
    private double snapUpPrice;
    /**
     * startTime, endTime and createTime are strings, and activityStatus is not derived from them
     * here.
     */
    private String startTime;

    /**
     * Returns the int field boxed, so the result is never null. Comparing two such results with ==
     * is only guaranteed to match for values from -128 to 127, so use equals to compare values.
     */
    public Integer getActivityId() {
        return activityId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public Integer getBindingId() {
        return bindingId;
    }

    public Integer getBought() {
        return bought;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public Integer getId() {
        return id;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getSnapUpNum() {
        return snapUpNum;
    }

    /**
     * Boxes the double field on each call, so the result is never null even before any setter has
     * run.
     */
    public Double getSnapUpPrice() {
        return snapUpPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException rather
     * than storing null. The same holds for the other setters that take Integer or Double.
     */
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setBindingId(Integer bindingId) {
        this.bindingId = bindingId;
    }

    public void setBought(Integer bought) {
        this.bought = bought;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setSnapUpNum(Integer snapUpNum) {
        this.snapUpNum = snapUpNum;
    }

    public void setSnapUpPrice(Double snapUpPrice) {
        this.snapUpPrice = snapUpPrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
