/*
 * Base binding for an event sub-child layout. It holds the banner, refresh, scroll, pager,
 * indicator and list views, plus a mutable view-model reference. The generated subclass fills
 * every field by calling the constructor with views cast from its bindings array, in the
 * constructor's parameter order.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.event.v2.EventSubChildViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class EventSubChildBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final View emptyViewFirst;
    public final View emptyViewSecond;
    public final LinearLayout bottomLayout;
    public final LinearLayout contentLayout;
    public final MagicIndicator magicIndicator;
    public final NestedScrollView nestedScrollView;
    public final MaterialHeader materialHeader;
    public final RecyclerView recyclerView;
    public final RoundLinesIndicator roundLinesIndicator;
    public final SmartRefreshLayout refreshLayout;
    public final ViewPager viewPager;
    /**
     * Not final; the subclass's setViewModel assigns it.
     */
    public EventSubChildViewModel viewModel;


    /**
     * The parameter order differs from the field order, and the two trailing LinearLayouts arrive
     * as bottomLayout then contentLayout. Callers must pass views in exactly this order, because
     * same-typed views swapped by mistake still compile but land in the wrong field.
     */
    public EventSubChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Banner banner, RecyclerView recyclerView
        , NestedScrollView nestedScrollView, MaterialHeader materialHeader, RoundLinesIndicator roundLinesIndicator
        , MagicIndicator magicIndicator, ViewPager viewPager, SmartRefreshLayout refreshLayout
        , View emptyViewFirst, View emptyViewSecond, LinearLayout bottomLayout, LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.materialHeader = materialHeader;
        this.roundLinesIndicator = roundLinesIndicator;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.emptyViewFirst = emptyViewFirst;
        this.emptyViewSecond = emptyViewSecond;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
    }

}
