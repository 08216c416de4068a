/*
 * Declares the views of a layout with a search field, a recycler view, a view pager, a multi-state
 * container and header texts, plus the homeViewModel variable that the subclass binds. The
 * constructor only stores the views it receives, so the argument order must match the casts the
 * subclass makes.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.deprecated.DeprecatedHomeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class DeprecatedHomeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final EditText searchEditText;


    /**
     * Written by the subclass setter and read in its executeBindings; it stays null until a view
     * model is set.
     */
    public DeprecatedHomeViewModel homeViewModel;

    public DeprecatedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MultiStateContainer multiStateContainer, EditText searchEditText,
        GeneralRoundLinearLayout roundLayout, RecyclerView recyclerView, LinearLayout contentLayout,
        RelativeLayout headerLayout, TextView titleText, TextView actionText, ViewPager viewPager) {
        // The local field count tells the base class how many observables this layout can
        // register; DeprecatedHomeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.multiStateContainer = multiStateContainer;
        this.searchEditText = searchEditText;
        this.roundLayout = roundLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.viewPager = viewPager;
    }

    public final MultiStateContainer multiStateContainer;

    public final GeneralRoundLinearLayout roundLayout;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView actionText;

    public final ViewPager viewPager;

}
