/*
 * Declares the views of a course info block, a cover image, an avatar, three text views and two
 * container layouts, plus the CourserV2InfoViewModel reference. CourserV2InfoBindingImpl captures
 * the views and passes them here; each view field is final and assigned once in the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.detail_v2.child.CourserV2InfoViewModel;

public abstract class CourserV2InfoBinding extends ViewDataBinding {
    public final android.widget.ImageView imageViewCover;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final com.minminaya.widget.GeneralRoundLinearLayout roundLinearLayout;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.TextView textViewFirst;
    public final android.widget.TextView textViewSecond;
    public final android.widget.TextView textViewThird;
    /**
     * Set by the subclass's setViewModel; executeBindings reads courseInfo and goExpertAction from
     * it.
     */
    public CourserV2InfoViewModel mViewModel;

    public CourserV2InfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewCover
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.minminaya.widget.GeneralRoundLinearLayout roundLinearLayout
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView textViewFirst
        , android.widget.TextView textViewSecond
        , android.widget.TextView textViewThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCover = imageViewCover;
        this.constraintLayout = constraintLayout;
        this.roundLinearLayout = roundLinearLayout;
        this.avatarImage = avatarImage;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
    }
}
