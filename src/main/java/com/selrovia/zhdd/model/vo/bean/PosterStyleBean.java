/*
 * Holds one cover style as five mutable fields with plain accessors. No constructor is declared,
 * so id starts at 0 and the strings at null.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

/**
 * Description：封面样式
 */

public class PosterStyleBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the serialization runtime computes one from the class
     * shape. Adding, removing or retyping these fields changes that value, and older serialized
     * forms then fail to read back.
     */
    private String classBackground;
    private int id;
    /**
     * posterStyleUrl, classBackground and shadowBackground are separate strings with no format
     * check.
     */
    private String posterStyleUrl;
    private String shadowBackground;
    private String styleName;

    public String getClassBackground() {
        return classBackground;
    }

    public int getId() {
        return id;
    }

    public String getPosterStyleUrl() {
        return posterStyleUrl;
    }

    public String getShadowBackground() {
        return shadowBackground;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setClassBackground(String classBackground) {
        this.classBackground = classBackground;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosterStyleUrl(String posterStyleUrl) {
        this.posterStyleUrl = posterStyleUrl;
    }

    public void setShadowBackground(String shadowBackground) {
        this.shadowBackground = shadowBackground;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
