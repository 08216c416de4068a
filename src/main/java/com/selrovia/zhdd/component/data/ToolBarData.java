/*
 * Observable holder for the toolbar's three strings and three drawables. Each has a @Bindable
 * getter and a setter that stores the value and then notifies only that property's id, so a bound
 * layout refreshes just the matching view instead of rebinding everything. Values start null and
 * setters accept null. Nothing is copied, so a Drawable passed in is the same object the view
 * receives.
 */
package com.selrovia.zhdd.component.data;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * What layout_toolbar shows: title, back text, right text, and the left, right and sub images.
 * Each setter notifies its property id as LayoutToolbarBindingImpl reads them (backText 1,
 * leftImg 3, rightImg 4, rightText 5, subImg 6, titleText 7).
 */
public class ToolBarData extends BaseObservable {
    private String titleText;
    private String rightText;
    private String backText;
    private Drawable leftImg;
    private Drawable rightImg;
    private Drawable subImg;

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        // The field is written before notifyPropertyChanged so that a binding re-reading the
        // getter during the notification gets the new text.
        this.titleText = titleText;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getBackText() {
        return backText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
        notifyPropertyChanged(1);
    }

    @Bindable
    public Drawable getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(Drawable leftImg) {
        this.leftImg = leftImg;
        notifyPropertyChanged(3);
    }

    @Bindable
    public Drawable getRightImg() {
        return rightImg;
    }

    public void setRightImg(Drawable rightImg) {
        this.rightImg = rightImg;
        notifyPropertyChanged(4);
    }

    @Bindable
    public Drawable getSubImg() {
        return subImg;
    }

    public void setSubImg(Drawable subImg) {
        this.subImg = subImg;
        notifyPropertyChanged(6);
    }
}
