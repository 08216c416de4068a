/*
 * Declares the view references and the CourseHomeV3ViewModel holder for a course home layout.
 * CourserHomeV3BindingImpl looks up the views, passes them to this constructor and does all the
 * binding work. Every view field is final and set once here, so callers read views straight from
 * the binding object.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.home.CourseHomeV3ViewModel;

public abstract class CourserHomeV3Binding extends ViewDataBinding {
    public final android.widget.ImageView imageViewBack;
    public final android.widget.TextView textViewTitle;
    public final com.minminaya.widget.GeneralRoundLinearLayout roundLinearLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.TextView textViewFirst;
    public final android.widget.TextView textViewSecond;
    public final com.minminaya.widget.GeneralRoundConstraintLayout roundConstraintLayout;
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    public final android.widget.ImageView imageViewSearch;
    public final com.zhdd.shape.layout.ShapeConstraintLayout shapeLayout;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView imageViewAvatar;
    /**
     * Written by the subclass's setViewModel and read in its executeBindings; null until a model
     * is set.
     */
    public CourseHomeV3ViewModel mViewModel;

    public CourserHomeV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewBack
        , android.widget.TextView textViewTitle
        , com.minminaya.widget.GeneralRoundLinearLayout roundLinearLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.TextView textViewFirst
        , android.widget.TextView textViewSecond
        , com.minminaya.widget.GeneralRoundConstraintLayout roundConstraintLayout
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.widget.ImageView imageViewSearch
        , com.zhdd.shape.layout.ShapeConstraintLayout shapeLayout
        , android.widget.LinearLayout linearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView imageViewAvatar
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // CourserHomeV3BindingImpl passes 1, for viewModel.lastCourse.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBack = imageViewBack;
        this.textViewTitle = textViewTitle;
        this.roundLinearLayout = roundLinearLayout;
        this.viewPager = viewPager;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.roundConstraintLayout = roundConstraintLayout;
        this.magicIndicator = magicIndicator;
        this.imageViewSearch = imageViewSearch;
        this.shapeLayout = shapeLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.imageViewAvatar = imageViewAvatar;
    }
}
