/*
 * Binds two observable strings from GuideVipViewModel, the user name and the VIP end time, to text
 * views, and binds a finish command to a click on a layout. Observable changes and setViewModel
 * each set their own bit in the mask. executeBindings recomputes only the outputs whose mask bits
 * are set. Whenever the model or full-refresh bit is set, it re-registers listeners on the current
 * fields, so later set() calls on them trigger a rebind.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.vip.lead.GuideVipViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideVIPBindingImpl extends GuideVIPBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	public final LinearLayout mboundView0;

	public final LinearLayout mboundView1;

	public final TextView mboundView3;

	// 脏标记位：1 用户名，2 VIP 到期时间，4 视图模型，8 全部刷新
	public long mDirtyFlags = -1L;

	static {
		// There are no included layouts. These ids map views to slots 4 to 6, which the
		// constructor casts without clearing their tags.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362832, 4);
		sViewsWithIds.put(2131363922, 5);
		sViewsWithIds.put(2131362602, 6);
	}

	public GuideVIPBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public GuideVIPBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local field slots: 0 holds userName and 1 holds vipEndTime, the same ids used by
		// updateRegistration and onFieldChange.
		super(bindingComponent, root, 2, (ViewPager) bindings[6], (MagicIndicator) bindings[4],
				(CircleImageView) bindings[5], (TextView) bindings[2]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.userNameText.setTag(null);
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
		GuideVipViewModel viewModel = this.mViewModel;
		String userNameValue;
		String vipEndTimeValue;
		BindingCommand finishAction;
		// 15 covers all four bits. Each mask below is one output's own bit plus 4 (model) and 8
		// (full refresh): 13 = 1|4|8 for the name, 14 = 2|4|8 for the end time, and 12 = 4|8 for
		// the finish command.
		if ((flags & 15) != 0) {
			if ((flags & 13) != 0) {
				ObservableField<String> userName = viewModel != null ? viewModel.getUserName() : null;
				// Moves the slot 0 listener to the current field, or drops it when the field is
				// null, so that a later set() reaches onChangeUserName.
				updateRegistration(0, userName);
				userNameValue = userName != null ? userName.get() : null;
			} else {
				userNameValue = null;
			}
			// For flags of 2 (only the end time changed), the 13 and 12 checks fail, so the name
			// and the click are left untouched and only mboundView3 gets new text.
			if ((flags & 12) != 0 && viewModel != null) {
				finishAction = viewModel.getFinishAction();
			} else {
				finishAction = null;
			}
			if ((flags & 14) != 0) {
				ObservableField<String> vipEndTime = viewModel != null ? viewModel.getVipEndTime() : null;
				updateRegistration(1, vipEndTime);
				vipEndTimeValue = vipEndTime != null ? vipEndTime.get() : null;
			} else {
				vipEndTimeValue = null;
			}
		} else {
			vipEndTimeValue = null;
			userNameValue = null;
			finishAction = null;
		}
		if ((flags & 12) != 0) {
			TextBinding.bindClick(this.mboundView1, finishAction, false);
		}
		if ((flags & 14) != 0) {
			TextViewBindingAdapter.setText(this.mboundView3, vipEndTimeValue);
		}
		if ((flags & 13) != 0) {
			TextViewBindingAdapter.setText(this.userNameText, userNameValue);
		}

	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs; 8 on its own passes every mask, so all three bindings are
			// redone.
			mDirtyFlags = 8;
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
		switch (localFieldId) {
			case 0:
				return onChangeUserName((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeVipEndTime((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = false;
		// Only variable id 9 is accepted; any other id returns false.
		if (9 == variableId) {
			setViewModel((GuideVipViewModel) variable);
			handled = true;
		}
		return handled;
	}

	public final boolean onChangeUserName(ObservableField<String> userName, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					// Bit 1 makes the next pass re-read only the name; returning true asks the
					// base class to rebind.
					mDirtyFlags |= 1L;
				}
				return true;
		}
		return false;
	}

	public final boolean onChangeVipEndTime(ObservableField<String> vipEndTime, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					mDirtyFlags |= 2L;
				}
				return true;
		}
		return false;
	}

	public void setViewModel(GuideVipViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// Bit 4 passes all three masks, because a new model brings new fields and a new
			// command.
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

}
