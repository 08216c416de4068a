/*
 * Serializable holder of four text fields. Three constructors fill none, two or all four of them,
 * and toString prints every field.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class ImageConteBean implements Serializable {
    private String name;
    private String img;
    private String products;
    private String introduce;

    public ImageConteBean() {
    }

    public String getImg() {
        return img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getProducts() {
        return products;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // Builds a one-line dump with each value in single quotes; for new ImageConteBean("a","b")
        // it gives ImageConteBean{name='a', img='b', products='null', introduce='null'}, since a
        // null String concatenates as the text null.
        return "ImageConteBean{" +
                "name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", products='" + products + '\'' +
                ", introduce='" + introduce + '\'' +
                '}';
    }

    public ImageConteBean(String name, String img, String products, String introduce) {
        this.name = name;
        this.img = img;
        this.products = products;
        this.introduce = introduce;
    }

    /**
     * Sets only name and img; products and introduce stay null.
     */
    public ImageConteBean(String name, String img) {
        this.name = name;
        this.img = img;
    }
}
