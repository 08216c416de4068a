/*
 * Binds a TemporaryVipViewModel to a screen with a buy button, a title, a subtitle, a duration
 * text and an included toolbar. setViewModel marks bit 0x8 and invalidateAll bit 0x10, while the
 * three observable fields registered in executeBindings (UserData, MemberPrice, MemberDuration)
 * mark 0x1, 0x2 and 0x4 through onFieldChange. executeBindings takes and clears those bits under
 * the lock. It re-reads only the values whose masks overlap them and writes only the matching
 * views, then runs the toolbar, which shares the view model.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.BR;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.UserBean;
import com.selrovia.zhdd.module.vip.temporary.TemporaryVipViewModel;
import com.zhdd.shape.layout.ShapeConstraintLayout;
import com.zhdd.shape.view.ShapeTextView;

import app.binding.command.BindingCommand;

public class TemporaryVipBindingImpl extends TemporaryVipBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 4 hold the views this class and its base write to, 5 holds the toolbar
        // included under the root, and 6 and 7 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.tv_time_hint, 7);
    }
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding layoutToolbar;
    public final ShapeTextView buyButton;
    public final TextView memberDurationView;

    public TemporaryVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TemporaryVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ShapeConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to the root.
        this.rootLayout.setTag(null);
        this.memberDurationView = (TextView) bindings[3];
        this.memberDurationView.setTag(null);
        this.buyButton = (ShapeTextView) bindings[4];
        this.buyButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x10 and the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserData((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TemporaryVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks a bit and returns true only for BR._all, the id an ObservableField reports when set.
     * Bit 0x4 falls only in the outer 0x1f test and mask 0x1c, so only the duration text is
     * rewritten.
     */
    public final boolean onChangeViewModelMemberDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in masks 0x1f and 0x1a, so only the subtitle is rewritten.
     */
    public final boolean onChangeViewModelMemberPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelMemberPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 falls only in masks 0x1f and 0x19, so only the buy button text is recomputed.
     */
    public final boolean onChangeViewModelUserData(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> ViewModelUserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textStringAndViewModelUserDataTrue0isvip = null;
        TemporaryVipViewModel viewModel = this.mViewModel;
        java.lang.String viewModelMemberPriceGet = null;
        BindingCommand viewModelBuyTempVipAction = null;
        AccountInfoBean viewModelUserDataGet = null;
        java.lang.String viewModelMemberDurationGet = null;
        BindingCommand viewModelShareTempVipAction = null;
        ObservableField<AccountInfoBean> viewModelUserData = null;
        int viewModelUserDataGetUser0isvip = 0;
        boolean viewModelUserDataGetUser0isvipInt0 = false;
        UserBean viewModelUserDataGetUser0 = null;
        ObservableField<java.lang.String> viewModelMemberPrice = null;
        ObservableField<java.lang.String> viewModelMemberDuration = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands depend only on the view model itself, so only 0x8 or 0x10 re-read them;
            // with a null view model both stay null.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (mViewModel != null) {
                        // read viewModel.BuyTempVipAction
                        viewModelBuyTempVipAction = mViewModel.getBuyTempVipAction();
                        // read viewModel.ShareTempVipAction
                        viewModelShareTempVipAction = mViewModel.getShareTempVipAction();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewModel.UserData
                    viewModelUserData = null;
                    if (mViewModel != null) {
                        viewModelUserData = mViewModel.getUserData();
                    }
                    // Moves slot 0's listener to the current field, so replacing the view model or
                    // its field stops updates from the old one.
                    updateRegistration(0, viewModelUserData);


                    if (viewModelUserData != null) {
                        // read viewModel.UserData.get()
                        viewModelUserDataGet = viewModelUserData.get();
                    }


                    // Each link is null-checked, so a missing field, bean or user leaves isvip at
                    // 0 and takes the same branch as isvip == 0.
                    if (viewModelUserDataGet != null) {
                        // read viewModel.UserData.get().User
                        viewModelUserDataGetUser0 = viewModelUserDataGet.getUser();
                    }
                    if (viewModelUserDataGetUser0 != null) {
                        // read viewModel.UserData.get().User.isvip
                        viewModelUserDataGetUser0isvip = viewModelUserDataGetUser0.getIsvip();
                    }

                    // read viewModel.UserData.get().User.isvip == 0
                    viewModelUserDataGetUser0isvipInt0 = viewModelUserDataGetUser0isvip == 0;
            // Example: isvip 0 picks the first of the two string resources for the button, and any
            // other value, such as 1, picks the second.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelUserDataGetUser0isvipInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // the button text depends on whether the user is a member
                    textStringAndViewModelUserDataTrue0isvip = viewModelUserDataGetUser0isvipInt0 ? buyButton.getResources().getString(2131887648) : buyButton.getResources().getString(2131887649);
            }
            // MemberPrice and MemberDuration follow the same pattern in slots 1 and 2; a null view
            // model or field leaves the text null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.MemberPrice
                    viewModelMemberPrice = null;
                    if (mViewModel != null) {
                        viewModelMemberPrice = mViewModel.getMemberPrice();
                    }
                    updateRegistration(1, viewModelMemberPrice);


                    if (viewModelMemberPrice != null) {
                        // read viewModel.MemberPrice.get()
                        viewModelMemberPriceGet = viewModelMemberPrice.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.MemberDuration
                    viewModelMemberDuration = null;
                    if (mViewModel != null) {
                        viewModelMemberDuration = mViewModel.getMemberDuration();
                    }
                    updateRegistration(2, viewModelMemberDuration);


                    if (viewModelMemberDuration != null) {
                        // read viewModel.MemberDuration.get()
                        viewModelMemberDurationGet = viewModelMemberDuration.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its value was just
        // recomputed.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutToolbar.setViewModel(mViewModel);
            TextBinding.bindClick(this.buyButton, viewModelBuyTempVipAction, false);
            TextBinding.bindClick(this.title, viewModelShareTempVipAction, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.memberDurationView, viewModelMemberDurationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.buyButton, textStringAndViewModelUserDataTrue0isvip);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelMemberPriceGet);
        }
        // Runs the toolbar's pending bindings after it received the view model above, so both
        // update in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    /**
     * Views change only when the scheduled executeBindings runs; bit 0x8 makes that pass re-read
     * every value.
     */
    public void setViewModel(TemporaryVipViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Starts with every bit set; after construction, every read and change of it holds this
     * object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.UserData
        flag 1 (0x2L): mViewModel.MemberPrice
        flag 2 (0x4L): mViewModel.MemberDuration
        flag 3 (0x8L): mViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): mViewModel.UserData.get().User.isvip == 0 is false
        flag 6 (0x40L): mViewModel.UserData.get().User.isvip == 0 is true
    flag mapping end*/
}
