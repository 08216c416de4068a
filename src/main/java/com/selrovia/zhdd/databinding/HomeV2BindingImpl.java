/*
 * Connects one click, on the root's first child layout, to the search command of HomeV2ViewModel.
 * The constructor casts six mapped slots, and setViewModel or invalidateAll marks a bit and
 * schedules a rebind. executeBindings then clears the mask under the lock and rebinds the click
 * whenever either bit is set. No observable fields are tracked.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.v2.HomeV2ViewModel;
import com.selrovia.zhdd.widget.indictor.ZddCustomerIndicator;
import com.zhdd.shape.layout.ShapeConstraintLayout;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class HomeV2BindingImpl extends HomeV2Binding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	public final ConstraintLayout mboundView0;

	public final ShapeConstraintLayout mboundView1;

	// 脏标记位：1 视图模型，2 全部刷新
	public long mDirtyFlags = -1L;

	static {
		// There are no included layouts. These ids fill slots 2 to 5; slots 0 and 1 are the bound
		// views.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363630, 2);
		sViewsWithIds.put(2131363633, 3);
		sViewsWithIds.put(2131363385, 4);
		sViewsWithIds.put(2131362627, 5);
	}

	public HomeV2BindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public HomeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local field slots: nothing is observed, which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0, (ViewPager) bindings[5], (ImageView) bindings[4],
				(LinearLayout) bindings[2], (ZddCustomerIndicator) bindings[3]);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (ShapeConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BindingCommand searchAction = null;
		HomeV2ViewModel viewModel = this.mViewModel;
		// Mask 3 covers bit 1 (model) and bit 2 (full refresh), so every nonzero mask rebinds the
		// click.
		long dirtyFlags = flags & 3;
		// With a null model the search command stays null and is still passed to bindClick.
		if (dirtyFlags != 0 && viewModel != null) {
			searchAction = viewModel.getSearchAction();
		}
		if (dirtyFlags != 0) {
			TextBinding.bindClick(this.mboundView1, searchAction, false);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Set to 2 rather than ORed; since mask 3 includes 2, the next pass always rebinds.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setViewModel(HomeV2ViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Only variable id 9 reaches setViewModel; any other id reports false.
		if (9 == variableId) {
			setViewModel((HomeV2ViewModel) variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

}
