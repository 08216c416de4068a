/*
 * Declares typed handles for the views of the course child index layout: a refresh wrapper, a
 * scroll view, a banner with its indicator, several recycler lists, tab texts and a tab indicator.
 * Each view field is final and is filled once by the constructor from views that
 * CourseChildIndexBindingImpl pulls out of the inflated layout. Callers then reach the views
 * through these fields instead of looking them up. The viewModel field starts null and is written
 * only through the subclass's setViewModel, which also schedules the pass that attaches click
 * commands.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.child.index.CourseChildIndexViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourseChildIndexBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final Banner banner;
    public final RoundLinesIndicator bannerIndicator;
    public final TextView bottomText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerViewNews;
    public final TextView newsMoreText;
    public final RecyclerView recyclerViewExpert;
    public final TextView expertTitleText;
    public final TextView expertMoreText;
    public final RecyclerView recyclerView;
    public final TextView audioTitleText;
    public final RecyclerView recyclerViewCourse;
    public final TextView moreText;
    public final RecyclerView recyclerViewAudio;
    public final RecyclerView historyRecyclerView;
    public final TextView tabText1;
    public final TextView tabText2;
    public final ConstraintLayout rootLayout;
    public final MagicIndicator magicIndicator;
    public final GeneralRoundLinearLayout roundLinearLayout;
    public final GeneralRoundConstraintLayout roundConstraintLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout bottomLinearLayout;
    public final LinearLayout linearLayout;
    public final SmartRefreshLayout refreshLayout;
    public final MaterialHeader header;
    public final View divider;
    public final LinearLayout newsLinearLayout;
    /**
     * Not final, unlike the view fields, because it changes after construction. Code reading it
     * must allow null, as CourseChildIndexBindingImpl.executeBindings does before asking it for
     * commands.
     */
    public CourseChildIndexViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations.
     * CourseChildIndexBindingImpl passes array slots in exactly this order, so adding a view means
     * changing this list, the assignments below and the subclass's casts together. A slot passed
     * in the wrong position fails with a ClassCastException at construction only when the types
     * differ.
     */
    public CourseChildIndexBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, GeneralRoundLinearLayout roundLinearLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText, Banner banner, LinearLayout linearLayout, RecyclerView recyclerViewNews, ConstraintLayout contentLayout, RecyclerView recyclerViewExpert, TextView expertTitleText, TextView expertMoreText, RecyclerView recyclerViewCourse, LinearLayout newsLinearLayout, TextView newsMoreText, RecyclerView recyclerViewAudio, TextView audioTitleText, MaterialHeader header, NestedScrollView scrollView, TextView bottomText, ImageView imageView, GeneralRoundConstraintLayout roundConstraintLayout, View divider, TextView moreText, RoundLinesIndicator bannerIndicator, ConstraintLayout bottomLayout, TextView tabText1, TextView tabText2, MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout, RecyclerView historyRecyclerView, LinearLayout bottomLinearLayout) {
        // ViewDataBinding keeps the root view and localFieldCount, the number of observable
        // registration slots. The subclass passes 0, so this screen tracks no observable fields.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.roundLinearLayout = roundLinearLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.banner = banner;
        this.linearLayout = linearLayout;
        this.recyclerViewNews = recyclerViewNews;
        this.contentLayout = contentLayout;
        this.recyclerViewExpert = recyclerViewExpert;
        this.expertTitleText = expertTitleText;
        this.expertMoreText = expertMoreText;
        this.recyclerViewCourse = recyclerViewCourse;
        this.newsLinearLayout = newsLinearLayout;
        this.newsMoreText = newsMoreText;
        this.recyclerViewAudio = recyclerViewAudio;
        this.audioTitleText = audioTitleText;
        this.header = header;
        this.scrollView = scrollView;
        this.bottomText = bottomText;
        this.imageView = imageView;
        this.roundConstraintLayout = roundConstraintLayout;
        this.divider = divider;
        this.moreText = moreText;
        this.bannerIndicator = bannerIndicator;
        this.bottomLayout = bottomLayout;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.bottomLinearLayout = bottomLinearLayout;
    }
}
