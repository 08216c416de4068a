/*
 * Declares the views of a home layout with a pager: a pager, a search icon, an indicator layout
 * and a ZddCustomerIndicator, plus a HomeV2ViewModel slot that the subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.v2.HomeV2ViewModel;
import com.selrovia.zhdd.widget.indictor.ZddCustomerIndicator;

public abstract class HomeV2Binding extends ViewDataBinding {
	public final LinearLayout indicatorLayout;

	public final ImageView searchIcon;

	public final ViewPager viewPager;

	public HomeV2ViewModel mViewModel;

	public final ZddCustomerIndicator indicator;

	/**
	 * The parameter order (pager, icon, layout, indicator) differs from the field order;
	 * HomeV2BindingImpl passes slots 5, 4, 2 and 3.
	 */
	public HomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager,
			ImageView searchIcon, LinearLayout indicatorLayout,
			ZddCustomerIndicator indicator) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewPager = viewPager;
		this.searchIcon = searchIcon;
		this.indicatorLayout = indicatorLayout;
		this.indicator = indicator;
	}
}
