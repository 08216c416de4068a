/*
 * Holds one notice banner entry, built through one of three constructors that each fill a
 * different subset of its eight fields; no no-argument constructor is declared. Fields that a
 * constructor leaves out stay at their defaults, 0 for ints and null for strings, until a setter
 * runs. Every setter overwrites its field without checks.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * 描    述：通知Bean 轮播
 */
public class NoticeBannerBean {

    private String title;
    private String content;
    private int screenType;
    private int type;
    private int id;
    private int isVip;
    private String rightText;
    private int exId;

    /**
     * Sets title, content, rightText, type and exId, while screenType, id and isVip stay 0.
     */
    public NoticeBannerBean(String title, String content, String rightText, int type, int exId) {
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.type = type;
        this.exId = exId;
    }

    public String getContent() {
        return content;
    }

    public int getExId() {
        return exId;
    }

    public int getId() {
        return id;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getRightText() {
        return rightText;
    }

    public int getScreenType() {
        return screenType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExId(int exId) {
        this.exId = exId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The arguments after content come in the order type, id, screenType, isVip, which differs
     * from the field order, and rightText stays null while exId stays 0. For example, new
     * NoticeBannerBean("t", "c", 2, 7, 1, 0) gives type 2, id 7, screenType 1 and isVip 0.
     */
    public NoticeBannerBean(String title, String content, int type, int id, int screenType, int isVip) {
        this.title = title;
        this.content = content;
        this.screenType = screenType;
        this.type = type;
        this.id = id;
        this.isVip = isVip;
    }

    /**
     * Sets only title, content, rightText and type, leaving exId, id, screenType and isVip at 0.
     * Overload choice rests on the argument types, so adding a fifth int argument selects the
     * first constructor instead.
     */
    public NoticeBannerBean(String title, String content, String rightText, int type) {
        this.title = title;
        this.content = content;
        this.rightText = rightText;
        this.type = type;
    }
}
