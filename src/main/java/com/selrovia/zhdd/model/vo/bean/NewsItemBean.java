/*
 * Carries one news item as mutable state: sixteen private fields, each with a plain getter and
 * setter. No constructor is declared, so ints start at 0 and strings at null. Values pass through
 * unchanged, and the class does no parsing, formatting or range checks.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：资讯实体
 */
public class NewsItemBean {

    /**
     * articleDetail and articleUrl are independent strings, so either may be null while the other
     * is set, and the class does not choose between them.
     */
    private String articleDetail;
    private String articleUrl;
    private int contentType;
    private String coverPic;
    private int id;
    private int isSms;
    private int isVip;
    private int page;
    /**
     * releaseTime is kept as a String, so any ordering or date arithmetic on it has to parse it
     * first, and the class never does.
     */
    private String releaseTime;
    private int releaseType;
    /**
     * shareNum is a plain int with no lower bound, so a negative count passed to the setter is
     * stored unchanged.
     */
    private int shareNum;
    private String source;
    private String title;
    private int topStatus;
    private int type;
    /**
     * typeName is stored alongside the numeric type and is not derived from it, so the two can
     * disagree if they are set separately.
     */
    private String typeName;

    public String getArticleDetail() {
        return articleDetail;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getId() {
        return id;
    }

    public int getIsSms() {
        return isSms;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getPage() {
        return page;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSms(int isSms) {
        this.isSms = isSms;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
