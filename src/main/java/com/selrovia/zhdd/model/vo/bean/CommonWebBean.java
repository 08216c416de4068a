/*
 * Carries the settings for showing a web page: a title, an address, an optional right-side title
 * and three on/off flags. Values come in through the constructors or the setters and are read back
 * unchanged, with nothing checked or derived.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class CommonWebBean implements Serializable {
    private String titile;
    private String url;
    private String rightTitle;
    /**
     * Only the setters change this flag and showFloatView, because every constructor leaves them
     * false.
     */
    private boolean rightIcon;
    private boolean replaceTitle;
    private boolean showFloatView;

    public CommonWebBean() {
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getTitile() {
        return titile;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReplaceTitle() {
        return replaceTitle;
    }

    public boolean isRightIcon() {
        return rightIcon;
    }

    public boolean isShowFloatView() {
        return showFloatView;
    }

    public void setReplaceTitle(boolean replaceTitle) {
        this.replaceTitle = replaceTitle;
    }

    public void setRightIcon(boolean rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setShowFloatView(boolean showFloatView) {
        this.showFloatView = showFloatView;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CommonWebBean(String titile, String url, boolean replaceTitle) {
        this.titile = titile;
        this.url = url;
        this.replaceTitle = replaceTitle;
    }

    /**
     * Leaves replaceTitle at false, so new CommonWebBean(t, u) matches new CommonWebBean(t, u,
     * false).
     */
    public CommonWebBean(String titile, String url) {
        this.titile = titile;
        this.url = url;
    }
}
