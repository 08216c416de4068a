/*
 * Declares the views of a resource details screen binding: text views for name, price, date,
 * status, count, type, description, author, size, tag, link, time and title, plus two image views,
 * three constraint layouts, a tag row and a view pager. The constructor receives every view
 * already resolved and stores each in a final field; the view model reference stays null until a
 * subclass sets it.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsViewModel;
import com.selrovia.zhdd.widget.GeneralRoundImageView;

public abstract class ResourceViewDetailsBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView nameText;

    public final ImageView coverImage;

    public final TextView priceText;

    public final ConstraintLayout footerLayout;

    public final TextView statusText;

    public final TextView countText;

    public final TextView typeText;

    public final GeneralRoundImageView thumbnailView;

    public final TextView descText;

    public final ConstraintLayout infoLayout;

    public final TextView authorText;

    public final TextView sizeText;

    public final TextView tagText;

    public final LinearLayout tagLayout;

    public final TextView linkText;

    public final TextView timeText;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final ViewPager viewPager;

    /**
     * Left for subclasses to assign; nothing in this class reads it.
     */
    public ResourceViewDetailsViewModel mViewModel;

    /**
     * Arguments are taken by position in this order, which differs from the field declaration
     * order, so callers must match the parameter list rather than the field list.
     */
    public ResourceViewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout contentLayout, TextView nameText, ImageView coverImage, TextView priceText,
            ConstraintLayout footerLayout, TextView dateText, TextView statusText, TextView countText, TextView typeText,
            GeneralRoundImageView thumbnailView, TextView descText, ConstraintLayout infoLayout, TextView authorText,
            TextView sizeText, TextView tagText, LinearLayout tagLayout, TextView linkText, TextView timeText,
            ViewPager viewPager) {
        // Passes the local field count up so the base class can size its table of observed fields
        // before any registration.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.typeText = typeText;
        this.thumbnailView = thumbnailView;
        this.descText = descText;
        this.infoLayout = infoLayout;
        this.authorText = authorText;
        this.sizeText = sizeText;
        this.tagText = tagText;
        this.tagLayout = tagLayout;
        this.linkText = linkText;
        this.timeText = timeText;
        this.viewPager = viewPager;
    }
}
