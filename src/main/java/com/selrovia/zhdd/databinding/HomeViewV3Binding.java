/*
 * Holds typed references to the views of the third home screen layout, along with the
 * HomeV3ViewModel set on it, for a subclass to bind. The subclass passes the views in by
 * constructor position and later fills mViewModel through its own setter. This class only stores
 * what it is given and keeps no dirty flags or listeners of its own.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.v3.HomeV3ViewModel;

public abstract class HomeViewV3Binding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public final com.youth.banner.Banner bannerView;

    public final com.youth.banner.indicator.ParallelogramIndicator bannerIndicator;

    public final androidx.constraintlayout.widget.ConstraintLayout toolsLayout;

    public final androidx.recyclerview.widget.RecyclerView toolsRecycler;

    public final android.widget.TextView resourceText;

    public final androidx.constraintlayout.widget.ConstraintLayout courseLayout;

    public final androidx.recyclerview.widget.RecyclerView courseRecycler;

    /**
     * Filled from the constructor parameter named imLayout.
     */
    public final com.minminaya.widget.GeneralRoundConstraintLayout gotoImLayout;

    public final android.widget.TextView eventText;

    public final android.widget.TextView newsText;

    public final android.widget.TextView newsMore;

    public final androidx.constraintlayout.widget.ConstraintLayout newsLayout;

    public final androidx.recyclerview.widget.RecyclerView newsRecycler;

    public final android.widget.TextView expertText;

    public final androidx.constraintlayout.widget.ConstraintLayout eventLayout;

    public final androidx.recyclerview.widget.RecyclerView eventRecycler;

    public final android.widget.TextView solutionText;

    public final com.zhdd.shape.layout.ShapeLinearLayout shapeContainer;

    public final android.widget.ImageView notice;

    public final android.widget.TextView searchText;

    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    public final android.widget.ImageView iconImage;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

    public final android.widget.TextView solutionHintText;

    public final android.widget.TextView titleText;

    /**
     * Not final and not set in this class. It stays null until the subclass's setViewModel stores
     * a view model.
     */
    public HomeV3ViewModel mViewModel;
    /**
     * Filled from the last constructor parameter, c_unreadView.
     */
    public final com.selrovia.zhdd.widget.UnreadCountTextView unreadCountView;

    public final android.widget.LinearLayout contentContainer;
    /**
     * The parameters come in a different order from the field declarations, and callers match them
     * by position. Reordering the parameters means updating every caller the same way. Each view
     * argument goes to exactly one final field, and none is checked for null.
     */
    public HomeViewV3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        com.youth.banner.Banner bannerView,
        androidx.constraintlayout.widget.ConstraintLayout toolsLayout,
        androidx.recyclerview.widget.RecyclerView toolsRecycler, android.widget.TextView resourceText,
        android.widget.TextView titleText,
        androidx.constraintlayout.widget.ConstraintLayout courseLayout,
        androidx.recyclerview.widget.RecyclerView courseRecycler, android.widget.TextView expertText,
        android.widget.TextView eventText, android.widget.TextView newsText,
        android.widget.ImageView iconImage, de.hdodenhof.circleimageview.CircleImageView avatarImage,
        com.zhdd.shape.layout.ShapeLinearLayout shapeContainer, android.widget.TextView newsMore,
        android.widget.ImageView notice,
        com.minminaya.widget.GeneralRoundConstraintLayout imLayout,
        com.youth.banner.indicator.ParallelogramIndicator bannerIndicator,
        androidx.constraintlayout.widget.ConstraintLayout newsLayout,
        androidx.recyclerview.widget.RecyclerView newsRecycler, android.widget.TextView searchText,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
        androidx.constraintlayout.widget.ConstraintLayout eventLayout,
        androidx.recyclerview.widget.RecyclerView eventRecycler, android.widget.TextView solutionText,
        android.widget.TextView solutionHintText, android.widget.LinearLayout contentContainer,
        com.selrovia.zhdd.widget.UnreadCountTextView c_unreadView) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register. The super call must come first, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bannerView = bannerView;
        this.toolsLayout = toolsLayout;
        this.toolsRecycler = toolsRecycler;
        this.resourceText = resourceText;
        this.titleText = titleText;
        this.courseLayout = courseLayout;
        this.courseRecycler = courseRecycler;
        this.expertText = expertText;
        this.eventText = eventText;
        this.newsText = newsText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.shapeContainer = shapeContainer;
        this.newsMore = newsMore;
        this.notice = notice;
        // The imLayout argument is stored under a different name, gotoImLayout.
        this.gotoImLayout = imLayout;
        this.bannerIndicator = bannerIndicator;
        this.newsLayout = newsLayout;
        this.newsRecycler = newsRecycler;
        this.searchText = searchText;
        this.refresh = refresh;
        this.eventLayout = eventLayout;
        this.eventRecycler = eventRecycler;
        this.solutionText = solutionText;
        this.solutionHintText = solutionHintText;
        this.contentContainer = contentContainer;
        // The c_unreadView argument is stored as unreadCountView.
        this.unreadCountView = c_unreadView;
    }

}
