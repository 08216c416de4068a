/*
 * Serializable holder for one resource record: text fields, int codes, a nested PosterStyleBean
 * and a label name, each behind a plain getter and setter with no logic. Java serialization writes
 * nested objects too, so serializing an instance needs posterStyle to be null or of a Serializable
 * class.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class MarkResourceBean implements Serializable {
    private String abstractText;//	摘要
    private String createTime;
    private String describe;//	描述
    private int id;
    /**
     * isvip, topStatus and type are plain ints with no constants or range checks here; they read 0
     * until set.
     */
    private int isvip;
    private String name;
    /**
     * resourceId is a separate field from id; setting one never changes the other.
     */
    private int resourceId;
    private String source;//	来源
    private int topStatus;
    private int type;
    private String url;
    private String pic_bre;
    private PosterStyleBean posterStyle;//	海报样式

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Declared after its accessors, which Java allows; it stays null until setLabelName runs.
     */
    private String labelName;

    public String getAbstractText() {
        return abstractText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getSource() {
        return source;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic_bre() {
        return pic_bre;
    }

    public void setPic_bre(String pic_bre) {
        this.pic_bre = pic_bre;
    }

    public PosterStyleBean getPosterStyle() {
        return posterStyle;
    }

    /**
     * Keeps the given PosterStyleBean reference itself, so later changes to that object show
     * through getPosterStyle.
     */
    public void setPosterStyle(PosterStyleBean posterStyle) {
        this.posterStyle = posterStyle;
    }
}
