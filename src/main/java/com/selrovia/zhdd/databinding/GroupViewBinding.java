/*
 * Declares the typed view references that a group-screen binding exposes: text views, two recycler
 * lists, a banner, a refresh layout, a multi-state container and a nested toolbar binding, plus a
 * GroupViewModel slot. A subclass locates the views and hands them in through the constructor,
 * which stores each one in a final field. Only the view model can change afterwards.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.group.GroupViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;

public abstract class GroupViewBinding extends ViewDataBinding {
	public final TextView countText;

	public final LinearLayout headerLayout;

	public final TextView eventText;

	public final RecyclerView noticeList;

	public final TextView joinText;

	/**
	 * Starts null and is the only non-final field; GroupViewBindingImpl.setModel assigns it, and
	 * executeBindings reads it from there.
	 */
	public GroupViewModel mViewModel;

	public final TextView nameText;

	public final TextView inviteText;

	public final RecyclerView memberList;

	public final Banner bannerView;

	public final ConstraintLayout contentLayout;

	public final TextView shareText;

	public final MultiStateContainer stateContainer;

	/**
	 * Holds a nested binding for an included layout rather than a View; the subclass links it with
	 * setContainedBinding and runs its bindings after its own.
	 */
	public final LayoutToolbarBinding toolbar;

	public final SmartRefreshLayout refreshLayout;

	/**
	 * The parameter order differs from the field order, and several TextView parameters sit next
	 * to each other, so swapping two of them still compiles but points the fields at the wrong
	 * views.
	 */
	public GroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText,
			TextView inviteText, TextView joinText, TextView eventText,
			RecyclerView memberList, LinearLayout headerLayout, Banner bannerView, TextView nameText,
			ConstraintLayout contentLayout, RecyclerView noticeList, TextView shareText,
			MultiStateContainer stateContainer, SmartRefreshLayout refreshLayout,
			LayoutToolbarBinding toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.countText = countText;
		this.inviteText = inviteText;
		this.joinText = joinText;
		this.eventText = eventText;
		this.memberList = memberList;
		this.headerLayout = headerLayout;
		this.bannerView = bannerView;
		this.nameText = nameText;
		this.contentLayout = contentLayout;
		this.noticeList = noticeList;
		this.shareText = shareText;
		this.stateContainer = stateContainer;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}
}
