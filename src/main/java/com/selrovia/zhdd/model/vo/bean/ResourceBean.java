/*
 * Holds one resource record as plain mutable state: each private field has a getter and a setter
 * that read or assign it directly, with no validation, conversion or derived values. Nothing links
 * one field to another, so setting the VIP price, for example, leaves the ordinary and summed
 * prices as they were. Numeric fields mix primitives, which start at 0 or 0.0, with boxed Integer
 * fields, which start at null.
 */
package com.selrovia.zhdd.model.vo.bean;

public class ResourceBean {

    private int id;
    /**
     * img_sate and imgSate are two separate int fields with their own accessors. Writing one never
     * updates the other, so code must read the same one it wrote.
     */
    private int img_sate;
    /**
     * Boxed, so it stays null until set, and assigning getIsvip() to an int throws
     * NullPointerException while it is null. The same holds for is_collect, releasetype and
     * share_num.
     */
    private Integer isvip;
    private Integer is_collect;
    private String name;
    /**
     * picBre and pic_bre are independent strings, read through getPicBre and getPic_bre
     * respectively.
     */
    private String picBre;
    private String detail;
    /**
     * Prices are stored as double and returned exactly as set, with no rounding. A sum such as 0.1
     * + 0.2 stored here reads back as 0.30000000000000004.
     */
    private double ordinaryPrice;
    private double vipPrice;
    /**
     * sum_price is stored on its own and is not computed from ordinaryPrice or vipPrice.
     */
    private double sum_price;
    private int cumulativeDownloads;
    private String pic_bre;
    private int collect_num;
    private String pinglun;
    private int articleType;
    private String abstractText;
    private int commentCount;
    /**
     * Times are raw strings with no parsing or format check. Comparing them as text orders them
     * correctly only if every value shares one fixed-width format.
     */
    private String createTime;
    private String updateTime;
    private String describe;
    private int imgSate;
    private String articleUrl;
    private String title;
    /**
     * The setter stores the reference itself, so later changes to that PosterStyleBean object are
     * visible through getPosterStyle.
     */
    private PosterStyleBean posterStyle;
    /**
     * top_status is a String, not a number, so any check on it compares text.
     */
    private String top_status;

    private Integer releasetype;
    private String releasetime;
    private String inserttime;

    private Integer share_num;
    /**
     * labelids and typeids are each a single string; the bean does not split them into separate
     * ids.
     */
    private String labelids;
    private String labelName;
    private String typeids;

    public String getAbstractText() {
        return abstractText;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCumulativeDownloads() {
        return cumulativeDownloads;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Reads filetype, which is declared at the end of the class; Java resolves fields regardless
     * of declaration order.
     */
    public String getFiletype() {
        return filetype;
    }

    public String getForwardSuggestions() {
        return forwardSuggestions;
    }

    public int getId() {
        return id;
    }

    public int getImgSate() {
        return imgSate;
    }

    public int getImg_sate() {
        return img_sate;
    }

    public String getInserttime() {
        return inserttime;
    }

    /**
     * isDownload and isPayment are primitive ints, so an instance that never had them set reports
     * 0 rather than null.
     */
    public int getIsDownload() {
        return isDownload;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public Integer getIsvip() {
        return isvip;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelids() {
        return labelids;
    }

    public String getName() {
        return name;
    }

    public double getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public String getPicBre() {
        return picBre;
    }

    public String getPic_bre() {
        return pic_bre;
    }

    public String getPinglun() {
        return pinglun;
    }

    public PosterStyleBean getPosterStyle() {
        return posterStyle;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public Integer getReleasetype() {
        return releasetype;
    }

    public Integer getShare_num() {
        return share_num;
    }

    public double getSum_price() {
        return sum_price;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_status() {
        return top_status;
    }

    public String getTypeids() {
        return typeids;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCumulativeDownloads(int cumulativeDownloads) {
        this.cumulativeDownloads = cumulativeDownloads;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setForwardSuggestions(String forwardSuggestions) {
        this.forwardSuggestions = forwardSuggestions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgSate(int imgSate) {
        this.imgSate = imgSate;
    }

    public void setImg_sate(int img_sate) {
        this.img_sate = img_sate;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public void setIsvip(Integer isvip) {
        this.isvip = isvip;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelids(String labelids) {
        this.labelids = labelids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinaryPrice(double ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public void setPicBre(String picBre) {
        this.picBre = picBre;
    }

    public void setPic_bre(String pic_bre) {
        this.pic_bre = pic_bre;
    }

    public void setPinglun(String pinglun) {
        this.pinglun = pinglun;
    }

    public void setPosterStyle(PosterStyleBean posterStyle) {
        this.posterStyle = posterStyle;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public void setReleasetype(Integer releasetype) {
        this.releasetype = releasetype;
    }

    public void setShare_num(Integer share_num) {
        this.share_num = share_num;
    }

    public void setSum_price(double sum_price) {
        this.sum_price = sum_price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_status(String top_status) {
        this.top_status = top_status;
    }

    public void setTypeids(String typeids) {
        this.typeids = typeids;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * These five fields are declared after the accessors that use them. They default to null for
     * the strings and 0 for the two ints.
     */
    private String url;
    private String forwardSuggestions;
    private String filetype;
    private int isPayment;
    private int isDownload;

}
