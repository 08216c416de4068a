/*
 * Holds eighteen view references of a search layout: two GeneralRoundConstraintLayouts, five
 * LinearLayouts, four RecyclerViews, four TextViews and three plain Views. It also holds the
 * SimpleCourserSearchViewModel variable. A subclass finds the views and passes them in the
 * declared parameter order. The constructor forwards localFieldCount to ViewDataBinding and stores
 * each reference in its final field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.search.child.SimpleCourserSearchViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public abstract class SimpleCourserSearchBinding extends ViewDataBinding{
    public final GeneralRoundConstraintLayout topLayout;
    public final LinearLayout searchBarLayout;
    public final TextView hotTitleText;
    public final TextView historyTitleText;
    public final RecyclerView hotRecycler;
    public final GeneralRoundConstraintLayout historyLayout;
    public final LinearLayout historyContainer;
    public final LinearLayout resultTypeLayout;
    public final RecyclerView resultRecycler;
    public final LinearLayout emptyLayout;
    public final RecyclerView suggestRecycler;
    /**
     * The three dividers are typed only as View, so the subclass casts their slots no further than
     * View.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final RecyclerView tabRecycler;
    public final LinearLayout tabLayout;
    public final TextView emptyText;
    public final TextView clearText;
    /**
     * Public and not final. The subclass's setViewModel assigns it, and it stays null until then.
     */
    public SimpleCourserSearchViewModel viewModel;
    /**
     * Several parameters share a type, such as five LinearLayouts and four RecyclerViews. A swap
     * compiles without error but binds the wrong view to a field.
     */
    public SimpleCourserSearchBinding(Object bindingComponent, View root, int localFieldCount
        , GeneralRoundConstraintLayout topLayout
        , LinearLayout searchBarLayout
        , TextView hotTitleText
        , TextView historyTitleText
        , RecyclerView hotRecycler
        , GeneralRoundConstraintLayout historyLayout
        , LinearLayout historyContainer
        , LinearLayout resultTypeLayout
        , RecyclerView resultRecycler
        , LinearLayout emptyLayout
        , RecyclerView suggestRecycler
        , View divider1
        , View divider2
        , View divider3
        , RecyclerView tabRecycler
        , LinearLayout tabLayout
        , TextView emptyText
        , TextView clearText
        ){
            super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.searchBarLayout = searchBarLayout;
        this.hotTitleText = hotTitleText;
        this.historyTitleText = historyTitleText;
        this.hotRecycler = hotRecycler;
        this.historyLayout = historyLayout;
        this.historyContainer = historyContainer;
        this.resultTypeLayout = resultTypeLayout;
        this.resultRecycler = resultRecycler;
        this.emptyLayout = emptyLayout;
        this.suggestRecycler = suggestRecycler;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.tabRecycler = tabRecycler;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.clearText = clearText;

        }

}
