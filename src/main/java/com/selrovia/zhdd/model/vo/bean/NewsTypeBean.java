/*
 * Holds one news type record as eight mutable fields with direct getters and setters. No
 * constructor is declared, so unset ints read 0 and unset strings read null.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：资讯类型
 */
public class NewsTypeBean {

    private String icon;
    private int id;
    /**
     * inserttime and updatetime are plain strings, and nothing here parses them or orders one
     * against the other.
     */
    private String inserttime;
    private String name;
    /**
     * The underscore in shopid_base carries into its accessor names, getShopid_base and
     * setShopid_base, unlike the camel-case shopidBase in NewsBannerBean.
     */
    private int shopid_base;
    private int sort;
    private int type;
    private String updatetime;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getInserttime() {
        return inserttime;
    }

    public String getName() {
        return name;
    }

    public int getShopid_base() {
        return shopid_base;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopid_base(int shopid_base) {
        this.shopid_base = shopid_base;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
