/*
 * Declares the views of a large home layout as typed final references: banners, round-cornered
 * layouts, constraint layouts, a refresh layout, a recycler list, a divider, and many text and
 * image views. A subclass finds each view and passes it to the single constructor, which stores it
 * unchanged. The only other member is a HomeViewModel slot, which stays null until it is assigned.
 * This class holds no flags and does no binding logic itself.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.HomeViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class HomeViewBinding extends ViewDataBinding {
	/**
	 * It is declared first but is the eighteenth constructor argument; the field order gives no
	 * hint of the order in which views must be passed.
	 */
	public final GeneralRoundConstraintLayout roundLayout2;

	public final ImageView image8;

	public final ImageView image4;

	public final TextView text2;

	public final Banner topBanner;

	public final ConstraintLayout layout8;

	public final TextView text21;

	public final ConstraintLayout layout9;

	public final TextView text9;

	public final RecyclerView recyclerView;

	public final SmartRefreshLayout refreshLayout;

	public final TextView text15;

	public final TextView text3;

	public final ConstraintLayout layout5;

	public final TextView text17;

	public final TextView text6;

	public final TextView text22;

	public final ImageView image6;

	public final TextView text11;

	public final TextView text20;

	public final TextView text16;

	public final ConstraintLayout layout2;

	public final TextView text8;

	public final TextView text18;

	public final ImageView image3;

	public final ConstraintLayout layout3;

	public final GeneralRoundConstraintLayout roundLayout3;

	public final Banner banner2;

	public final ImageView image2;

	public final ImageView image7;

	public final GeneralRoundLinearLayout roundLayout4;

	public final ConstraintLayout layout1;

	public final ConstraintLayout layout6;

	public final TextView text7;

	public final GeneralRoundConstraintLayout roundLayout5;

	public final TextView text4;

	public final ImageView image9;

	public final TextView text10;

	public final TextView text5;

	public final ImageView topImage;

	/**
	 * Typed as a plain View, so widget-specific methods need a cast.
	 */
	public final View divider;

	public final ImageView image10;

	public final TextView text14;

	public final ImageView image5;

	public final TextView text12;

	public final TextView text13;

	/**
	 * The only non-final field. This class never assigns it, so it stays null until a subclass or
	 * caller sets it.
	 */
	public HomeViewModel mViewModel;

	public final ConstraintLayout layout10;

	public final GeneralRoundLinearLayout roundLayout1;

	public final ConstraintLayout layout7;

	public final Banner banner3;

	public final TextView text19;

	/**
	 * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the
	 * field of the same name. Long runs of arguments share a type, TextView, ImageView or
	 * ConstraintLayout, so swapping two neighbours still compiles but binds the fields to the
	 * wrong views. Every caller must follow this exact parameter order, not the field order above.
	 */
	public HomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topImage,
			Banner topBanner, ImageView image2, TextView text2, ImageView image3, TextView text3,
			TextView text4, TextView text5, ConstraintLayout layout1, TextView text6,
			GeneralRoundLinearLayout roundLayout1, ConstraintLayout layout2, TextView text7,
			TextView text8, ImageView image4, ConstraintLayout layout3, Banner banner2,
			GeneralRoundConstraintLayout roundLayout2, RecyclerView recyclerView, TextView text9,
			TextView text10, TextView text11, TextView text12, Banner banner3, ImageView image5,
			ImageView image6, ConstraintLayout layout5, TextView text13, TextView text14,
			ImageView image7, GeneralRoundConstraintLayout roundLayout3, View divider,
			TextView text15, GeneralRoundLinearLayout roundLayout4, TextView text16,
			ConstraintLayout layout6, TextView text17, TextView text18, ImageView image8,
			ConstraintLayout layout7, ImageView image9, GeneralRoundConstraintLayout roundLayout5,
			SmartRefreshLayout refreshLayout, ConstraintLayout layout8, TextView text19,
			TextView text20, ConstraintLayout layout9, TextView text21, TextView text22,
			ConstraintLayout layout10, ImageView image10) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topImage = topImage;
		this.topBanner = topBanner;
		this.image2 = image2;
		this.text2 = text2;
		this.image3 = image3;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.layout1 = layout1;
		this.text6 = text6;
		this.roundLayout1 = roundLayout1;
		this.layout2 = layout2;
		this.text7 = text7;
		this.text8 = text8;
		this.image4 = image4;
		this.layout3 = layout3;
		this.banner2 = banner2;
		this.roundLayout2 = roundLayout2;
		this.recyclerView = recyclerView;
		this.text9 = text9;
		this.text10 = text10;
		this.text11 = text11;
		this.text12 = text12;
		this.banner3 = banner3;
		this.image5 = image5;
		this.image6 = image6;
		this.layout5 = layout5;
		this.text13 = text13;
		this.text14 = text14;
		this.image7 = image7;
		this.roundLayout3 = roundLayout3;
		this.divider = divider;
		this.text15 = text15;
		this.roundLayout4 = roundLayout4;
		this.text16 = text16;
		this.layout6 = layout6;
		this.text17 = text17;
		this.text18 = text18;
		this.image8 = image8;
		this.layout7 = layout7;
		this.image9 = image9;
		this.roundLayout5 = roundLayout5;
		this.refreshLayout = refreshLayout;
		this.layout8 = layout8;
		this.text19 = text19;
		this.text20 = text20;
		this.layout9 = layout9;
		this.text21 = text21;
		this.text22 = text22;
		this.layout10 = layout10;
		this.image10 = image10;
	}
}
