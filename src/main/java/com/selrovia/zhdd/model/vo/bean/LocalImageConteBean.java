package com.selrovia.zhdd.model.vo.bean;

/**
 * A local menu entry: a name and a drawable resource id (-1 or 0 for none).
 */
public class LocalImageConteBean implements java.io.Serializable {
    private String name;
    private int img;

    public LocalImageConteBean() {
    }

    public LocalImageConteBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

}
