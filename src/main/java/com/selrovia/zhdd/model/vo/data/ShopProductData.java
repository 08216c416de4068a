/*
 * Serializable section of a shop category: a title and the ShopProductBean items listed under it,
 * each read and written through plain accessors.
 */
package com.selrovia.zhdd.model.vo.data;

/**
 * One section of a shop category: its title and its products.
 */
public class ShopProductData implements java.io.Serializable {
    private String title;
    /**
     * Null until set; the setter keeps the given list by reference, so the section and its caller
     * share one list.
     */
    private java.util.List<com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean> storeProductBOS;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean> getStoreProductBOS() {
        return storeProductBOS;
    }

    public void setStoreProductBOS(java.util.List<com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean> storeProductBOS) {
        this.storeProductBOS = storeProductBOS;
    }

}
