/*
 * Abstract base for the course screen binding. It holds 24 views: five RecyclerView lists, a
 * Banner with a RoundLinesIndicator, a SmartRefreshLayout, text buttons, headers and layout
 * containers. It also keeps the CourseViewModel that subclasses read when binding. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and stores each
 * view exactly as given, in parameter order; the subclass decides which inflated view fills each
 * parameter.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.CourseViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public abstract class CourseBinding extends ViewDataBinding {
    public final GeneralRoundLinearLayout titleContainer;
    public final RecyclerView topCourseList;
    public final TextView titleText;
    public final TextView audioCourseTypeButton;
    public final Banner banner;
    public final RecyclerView recommendList;
    public final RecyclerView courseList;
    public final RelativeLayout headerLayout;
    public final RecyclerView expertList;
    public final TextView emptyText;
    public final TextView expertMoreButton;
    public final TextView searchButton;
    public final GeneralRoundLinearLayout courseCategoryLayout;
    public final LinearLayout categoryLayout;
    public final RoundLinesIndicator indicator;
    public final ConstraintLayout statusLayout;
    public final RecyclerView courseTypeList;
    public final RelativeLayout toolbarLayout;
    public final SmartRefreshLayout refreshLayout;
    public final TextView moreText;
    public final LinearLayout promotionLayout;
    public final LinearLayout liveLayout;
    public final TextView titleBarText;
    public final TextView courseTypeButton;
    /**
     * Read by the subclass's executeBindings and assigned by its setModel; this class never sets
     * it.
     */
    public CourseViewModel model;

    /**
     * Every view argument is stored without checks, so each field holds whatever the subclass
     * passes, null included.
     */
    public CourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GeneralRoundLinearLayout titleContainer
        , RecyclerView topCourseList
        , TextView titleText
        , TextView audioCourseTypeButton
        , Banner banner
        , RecyclerView recommendList
        , RecyclerView courseList
        , RelativeLayout headerLayout
        , RecyclerView expertList
        , TextView emptyText
        , TextView expertMoreButton
        , TextView searchButton
        , GeneralRoundLinearLayout courseCategoryLayout
        , LinearLayout categoryLayout
        , RoundLinesIndicator indicator
        , ConstraintLayout statusLayout
        , RecyclerView courseTypeList
        , RelativeLayout toolbarLayout
        , SmartRefreshLayout refreshLayout
        , TextView moreText
        , LinearLayout promotionLayout
        , LinearLayout liveLayout
        , TextView titleBarText
        , TextView courseTypeButton
        ) {
        // _localFieldCount sets how many observable-field listener slots ViewDataBinding keeps for
        // updateRegistration; the course subclass passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleContainer = titleContainer;
        this.topCourseList = topCourseList;
        this.titleText = titleText;
        this.audioCourseTypeButton = audioCourseTypeButton;
        this.banner = banner;
        this.recommendList = recommendList;
        this.courseList = courseList;
        this.headerLayout = headerLayout;
        this.expertList = expertList;
        this.emptyText = emptyText;
        this.expertMoreButton = expertMoreButton;
        this.searchButton = searchButton;
        this.courseCategoryLayout = courseCategoryLayout;
        this.categoryLayout = categoryLayout;
        this.indicator = indicator;
        this.statusLayout = statusLayout;
        this.courseTypeList = courseTypeList;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.moreText = moreText;
        this.promotionLayout = promotionLayout;
        this.liveLayout = liveLayout;
        this.titleBarText = titleBarText;
        this.courseTypeButton = courseTypeButton;
    }

}
