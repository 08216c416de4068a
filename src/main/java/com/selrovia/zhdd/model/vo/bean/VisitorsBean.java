/*
 * Holds one visitor entry: a name, an avatar link, a recent-visitor count and creation-time text,
 * with plain accessors and no logic.
 */
package com.selrovia.zhdd.model.vo.bean;

public class VisitorsBean {

    /**
     * name : 微信昵称
     * img : 头像链接
     */

    private String name;
    private String img;

    /**
     * 最近访问人数
     */
    private Integer recentCount;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * create_time : 创建时间
     */

    private String create_time;

    /**
     * createTime and create_time are two separate fields, each with its own accessors. Writing one
     * leaves the other unchanged, so code that reads one never sees a value written to the other.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String createTime;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An Integer, so it stays null until set. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    public Integer getRecentCount() {
        return recentCount;
    }

    public void setRecentCount(Integer recentCount) {
        this.recentCount = recentCount;
    }


}
