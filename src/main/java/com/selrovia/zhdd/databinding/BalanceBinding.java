/*
 * Abstract binding for the balance screen, holding twelve final references that the constructor
 * sets once. They cover an app bar with a toolbar, a ViewPager with its tab indicator, header and
 * footer layouts, several text views including a tag text view, and the included toolbar's
 * binding. The view model field is public and not final.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.workbench.balance.BalanceViewModel;
import com.view.text.TagTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BalanceBinding extends ViewDataBinding {

    public BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , TextView titleView
        , MagicIndicator tabIndicator
        , ViewPager viewPager
        , TagTextView tagView
        , Toolbar toolbar
        , LayoutToolbarBinding toolbarBinding
        , ConstraintLayout headerLayout
        , TextView balanceText
        , TextView withdrawText
        , ConstraintLayout footerLayout
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleView = titleView;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
        this.tagView = tagView;
        this.toolbar = toolbar;
        this.toolbarBinding = toolbarBinding;
        this.headerLayout = headerLayout;
        this.balanceText = balanceText;
        this.withdrawText = withdrawText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * This class has no setter for the view model and triggers no rebinding itself.
     */
    public BalanceViewModel mViewModel;

    public final AppBarLayout appBarLayout;
    public final TextView titleView;
    public final MagicIndicator tabIndicator;
    public final ViewPager viewPager;
    public final TagTextView tagView;
    public final Toolbar toolbar;
    /**
     * A nested binding object rather than a View, separate from the plain Toolbar field above it.
     */
    public final LayoutToolbarBinding toolbarBinding;
    public final ConstraintLayout headerLayout;
    public final TextView balanceText;
    public final TextView withdrawText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;

}
