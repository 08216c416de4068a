/*
 * Declares the views a VIP guide binding exposes: a pager with its indicator, a round avatar image
 * and a user-name text, plus a GuideVipViewModel slot that subclasses bind.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.vip.lead.GuideVipViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class GuideVIPBinding extends ViewDataBinding {
	public final MagicIndicator indicator;
	public final ViewPager viewPager;
	public final CircleImageView avatar;

	public final TextView userNameText;

	public GuideVipViewModel mViewModel;

	/**
	 * The parameters run viewPager, indicator, avatar, userNameText. GuideVIPBindingImpl passes
	 * slots 6, 4, 5 and 2 in that order.
	 */
	public GuideVIPBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager,
			MagicIndicator indicator, CircleImageView avatar, TextView userNameText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewPager = viewPager;
		this.indicator = indicator;
		this.avatar = avatar;
		this.userNameText = userNameText;
	}
}
