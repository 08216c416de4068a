/*
 * Holds one article's details: text and picture fields, payment and label codes, purchase and view
 * counts, two prices, a sum and timestamps. It is a plain Serializable holder with one getter and
 * setter per field and no other logic, so every value comes back exactly as it was stored.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class ArticleDetailsBean implements Serializable{

    /**
     * releaseStatus : 1
     * coverPic
     * createTime
     * datagramUrl : null
     * detail : 这是正文内容
     * detailPic
     * id : 1
     * isPayment : 1
     * labelType : 11
     * peopleBuy : 1
     * regularPrice : 1000
     * sort : 1
     * sum_price : 1
     * title : 文章标题
     * updateTime
     * viewCount : 1
     * vipPrice : 888
     */
    private int releaseStatus;
    /**
     * Picture fields hold strings as delivered. Nothing here checks or resolves them as paths or
     * URLs.
     */
    private String coverPic;
    /**
     * Timestamps are kept as raw strings, so any parsing or formatting has to happen in the
     * caller.
     */
    private String createTime;
    private String datagramUrl;
    private String detail;
    private String detailPic;
    private int id;
    /**
     * A flag held as an int, with 1 in the sample above. Any int is accepted, and an unset value
     * reads as 0.
     */
    private int isPayment;
    private int labelType;
    private int peopleBuy;
    /**
     * Prices are doubles, so the sample values 1000 and 888 are held as 1000.0 and 888.0.
     * Fractional amounts are subject to binary floating-point rounding.
     */
    private double regularPrice;
    private int sort;
    /**
     * The underscore in the name mirrors the sum_price key in the sample, and the getter and
     * setter keep the same spelling.
     */
    private double sum_price;
    private String title;
    private String updateTime;
    /**
     * Count fields are ints that default to 0 when never set, so a real 0 cannot be told apart
     * from a missing value.
     */
    private int viewCount;
    private double vipPrice;

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDatagramUrl() {
        return datagramUrl;
    }

    public void setDatagramUrl(String datagramUrl) {
        this.datagramUrl = datagramUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getPeopleBuy() {
        return peopleBuy;
    }

    public void setPeopleBuy(int peopleBuy) {
        this.peopleBuy = peopleBuy;
    }

    public double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getSum_price() {
        return sum_price;
    }

    public void setSum_price(double sum_price) {
        this.sum_price = sum_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }
}
