/*
 * Serializable record of one viewer: avatar, name, phone, company name and viewing time, all
 * Strings with plain accessors. A reader of img must prefix imageRootPath itself when the value is
 * not an absolute URL.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * A user who viewed the user's pages; img is an absolute URL or a path under imageRootPath.
 */
public class ViewerBean implements java.io.Serializable {
    private String img;
    private String name;
    private String phone;
    /**
     * The snake_case field names carry through unchanged to their getters and setters.
     */
    private String corporate_name;
    /**
     * Kept as a String; nothing here parses it.
     */
    private String create_time;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public void setCorporate_name(String corporate_name) {
        this.corporate_name = corporate_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
