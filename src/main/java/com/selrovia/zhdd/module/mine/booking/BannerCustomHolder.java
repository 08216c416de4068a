/*
 * Caches the views of a custom banner page, found by id once at construction, so binding code
 * reads fields instead of searching the view tree.
 */
package com.selrovia.zhdd.module.mine.booking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zhdd.shape.view.ShapeTextView;

public class BannerCustomHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout rootLayout;

    public ImageView avatar;
    public FrameLayout frame;
    public TextView titleText;
    public LinearLayout leftLayout;
    public ImageView badge;

    public LinearLayout rightLayout;
    public ImageView cover;
    public ShapeTextView actionButton;

    public BannerCustomHolder(View view) {
        super(view);
        // Each cast assumes the layout gives that id a view of the matching type, and any other
        // type makes construction fail with ClassCastException. An id absent from the layout
        // leaves its field null.
        avatar = (ImageView) view.findViewById(2131361966);
        frame = (FrameLayout) view.findViewById(2131363344);
        cover = (ImageView) view.findViewById(2131362808);
        rootLayout = (ConstraintLayout) view.findViewById(2131362807);
        leftLayout = (LinearLayout) view.findViewById(2131362809);
        rightLayout = (LinearLayout) view.findViewById(2131363435);
        titleText = (TextView) view.findViewById(2131362805);
        badge = (ImageView) view.findViewById(2131363081);
        actionButton = (ShapeTextView) view.findViewById(2131363097);
    }
}
