/*
 * Wires a group layout to GroupViewModel through click commands, with a nested toolbar binding.
 * Static tables tell mapBindings how to fill an 18-slot array, and the constructor casts those
 * slots into the base fields. A bit mask records what changed. setModel and toolbar notifications
 * set bits, and executeBindings takes and clears the mask under the lock. When the model bit or
 * the full-refresh bit is set, executeBindings rebinds three clicks and passes the model on to the
 * toolbar. The toolbar's own pending work runs on every pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.group.GroupViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class GroupViewBindingImpl extends GroupViewBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	public final FrameLayout mboundView0;

	public final TextView mboundView3;

	public final TextView mboundView4;

	public final LinearLayout mboundView1;

	// 脏标记位：1 工具栏，2 视图模型，4 全部刷新
	public long mDirtyFlags = -1L;

	static {
		// The layout has 18 slots. The include entry places layout_toolbar under the view in slot
		// 1 and stores its binding in slot 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{2131558887});
		// These ids map views to slots 6 to 17. The constructor casts them but leaves their tags
		// alone.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363472, 6);
		sViewsWithIds.put(2131362405, 7);
		sViewsWithIds.put(2131361938, 8);
		sViewsWithIds.put(2131362581, 9);
		sViewsWithIds.put(2131361882, 10);
		sViewsWithIds.put(2131361881, 11);
		sViewsWithIds.put(2131362594, 12);
		sViewsWithIds.put(2131363230, 13);
		sViewsWithIds.put(2131362101, 14);
		sViewsWithIds.put(2131362915, 15);
		sViewsWithIds.put(2131362917, 16);
		sViewsWithIds.put(2131362916, 17);
	}

	/**
	 * mapBindings walks the root once and fills the 18 slots; the array constructor then takes
	 * over.
	 */
	public GroupViewBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	/**
	 * Passes one local field slot, which onFieldChange treats as the toolbar under id 0. The slot
	 * order must match the base constructor's parameters: slot 11 becomes countText, slot 10
	 * becomes inviteText, and so on up to slot 5 for the toolbar.
	 */
	public GroupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (TextView) bindings[11], (TextView) bindings[10],
				(TextView) bindings[8], (TextView) bindings[2], (RecyclerView) bindings[14],
				(LinearLayout) bindings[7], (Banner) bindings[9], (TextView) bindings[12],
				(ConstraintLayout) bindings[15], (RecyclerView) bindings[17], (TextView) bindings[16],
				(MultiStateContainer) bindings[13], (SmartRefreshLayout) bindings[6], (LayoutToolbarBinding) bindings[5]);
		// Only the views in slots 0 to 4 have their tags cleared; slot 2 is eventText.
		this.eventText.setTag(null);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// Replaces the initial -1 with 4 (full refresh), invalidates the toolbar and schedules the
		// first pass.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long flags;
		// Reading and clearing under the lock means a change marked during the pass sets new bits
		// for the next pass instead of being wiped.
		synchronized (this) {
			flags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		GroupViewModel viewModel = this.mViewModel;
		BindingCommand eventAction = null;
		BindingCommand ownGroupAction = null;
		BindingCommand groupAction = null;
		// Mask 6 keeps bits 2 and 4. With flags of 1 (toolbar only) it gives 0, so the clicks are
		// skipped and only the toolbar pass below runs.
		long dirtyFlags = flags & 6;
		// With a null model the three commands stay null and are still passed to bindClick, and
		// the toolbar receives null.
		if (dirtyFlags != 0 && viewModel != null) {
			eventAction = viewModel.getEventAction();
			ownGroupAction = viewModel.getOwnGroupAction();
			groupAction = viewModel.getGroupAction();
		}
		if (dirtyFlags != 0) {
			TextBinding.bindClick(this.eventText, eventAction, false);
			TextBinding.bindClick(this.mboundView3, groupAction, false);
			TextBinding.bindClick(this.mboundView4, ownGroupAction, false);
			this.toolbar.setViewModel(viewModel);
		}
		// Runs without a flag check so the toolbar handles its own pending state on every pass.
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment replaces any other bits, since 4 alone already enters the full
			// branch.
			mDirtyFlags = 4L;
		}
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the toolbar also counts, so this returns true even when this binding's
		// own flags are 0.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					// Only field id 0 sets bit 1, which by itself leads to just the toolbar pass.
					// Returning true tells the base class to rebind.
					mDirtyFlags |= 1L;
				}
				return true;
		}
		return false;
	}

	public void setModel(GroupViewModel Model) {
		this.mViewModel = Model;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Only variable id 9 is routed to setModel; any other id reports false.
		if (9 == variableId) {
			setModel((GroupViewModel) variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

}
