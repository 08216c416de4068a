/*
 * Holds one article record as plain mutable state: every private field has a public getter and
 * setter that read or write it directly, with no validation, conversion or derived values. Times,
 * ID lists and flags are stored exactly as given, so parsing those strings or giving meaning to
 * the numeric flags is left to the code that fills or reads the bean.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * Has only the implicit no-argument constructor, so a fresh instance starts with null in every
 * String, Integer and object field and 0 or 0.0 in every int and double field.
 */
public class SourceBean {
    private int id;//文章ID
    private String title;//文章标题
    private String url;//文章URL
    private String createTime;//创建时间
    /**
     * The three prices are independent doubles; nothing here computes sum_price from the other two
     * or checks that the VIP price is lower.
     */
    private double ordinaryPrice;//普通用户原价
    private double vipPrice;//VIP用户现价
    private double sum_price;//总的旧价格
    private int collect_num;//收藏数量
    private int img_sate;//文章状态
    /**
     * Kept as raw text with no format check, like every time field here; releasetime, createTime,
     * inserttime and updateTime are separate values, and setting one leaves the others untouched.
     */
    private String releasetime;
    private int articleType;//文章类型标识
    private String filetype;
    /**
     * labelids and typeids are single strings; this class never splits them into separate IDs.
     */
    private String labelids;
    private int isPayment;//是否付费
    private String typeids;
    private String abstractText;//文章文本
    private String detail;//文章详情
    /**
     * Separate from url; the two are never synced, so a caller must set the one it reads.
     */
    private String articleUrl;//文章URL
    private String name;//重要度
    private String describe;//类别
    private String top_status;
    private String inserttime;//创建时间
    private int isDownload;//是否可下载
    private String pic_bre;//文章缩略图
    private String labelName;//文章标签
    /**
     * The four Integer fields (isvip, share_num, is_collect, releasetype) stay null until set,
     * unlike the int flags, which default to 0.
     */
    private Integer isvip;
    private Integer share_num;//分享数量
    private String pinglun;
    private String updateTime;//更新时间
    private Integer is_collect;//是否收藏
    private Integer releasetype;
    private String forwardSuggestions;//入校建议
    /**
     * Holds whatever PosterStyleBean reference is passed in without copying it, so later changes
     * to that object show through getPosterStyle.
     */
    private PosterStyleBean posterStyle;//海报

    public String getAbstractText() {
        return abstractText;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    /**
     * Underscored field names carry over to accessor names such as getCollect_num, so code that
     * maps properties by accessor name sees those exact spellings.
     */
    public int getCollect_num() {
        return collect_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDetail() {
        return detail;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getForwardSuggestions() {
        return forwardSuggestions;
    }

    public int getId() {
        return id;
    }

    public int getImg_sate() {
        return img_sate;
    }

    public String getInserttime() {
        return inserttime;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public int getIsPayment() {
        return isPayment;
    }

    /**
     * Returns the boxed value as stored, which may be null; unboxing that straight into an int
     * throws a NullPointerException.
     */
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

    /**
     * Returns the stored value only; it is not derived from ordinaryPrice or vipPrice.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * Accepts null, which puts the flag back to its unset state rather than to 0.
     */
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

    public void setPic_bre(String pic_bre) {
        this.pic_bre = pic_bre;
    }

    public void setPinglun(String pinglun) {
        this.pinglun = pinglun;
    }

    /**
     * A null argument is stored as is; nothing here substitutes a default style.
     */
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

    /**
     * No range check: negative values or NaN are stored unchanged, as with setOrdinaryPrice and
     * setSum_price.
     */
    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }
}
