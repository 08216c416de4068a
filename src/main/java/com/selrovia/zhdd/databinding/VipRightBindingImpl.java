/*
 * Binds the VipRight screen to a VipRightViewModel. Three observable fields (user, sayHello,
 * vipEndDate) drive the share name, greeting and end-date texts, and two commands drive three
 * clickable views. Each change sets a bit in mDirtyFlags (0x1 user, 0x2 sayHello, 0x4 vipEndDate,
 * 0x8 model swap, 0x10 full invalidation) and requests a rebind. executeBindings then reads again
 * and rewrites only the views whose bits are set. There are no included layouts, so no child
 * binding takes part.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.right.VipRightViewModel;

public class VipRightBindingImpl extends VipRightBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings only collects views, and slots 6 to 10 are found
        // by the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.vip_info_layout, 6);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.vip_layout, 7);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.avatar_view, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.benefit_list, 9);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.icon_view, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView3;
    public final android.widget.ImageView mboundView5;

    public VipRightBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the bound views at 1 to 5, and the views found only by id
        // at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VipRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match local field ids 0 to 2 in onFieldChange; greetingView takes
        // slot 3 and shareNameView takes slot 2.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The field named mboundView3 holds slot 4; slot 3 was already given to greetingView
        // above.
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.greetingView.setTag(null);
        this.shareNameView.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, replacing the all-ones starting value with 0x10 for
        // the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no contained binding here, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user observable, slot 1 is sayHello and slot 2 is vipEndDate, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
            case 1 :
                return onSayHelloChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVipEndDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> ObservableField, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSayHelloChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVipEndDateChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 :
                setViewModel((VipRightViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in every mask (0x19, 0x1c, 0x1a, 0x18), so a new model refreshes every text,
     * re-registers all three observables and binds the clicks again.
     */
    public void setViewModel(VipRightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during the pass mark the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.model.vo.bean.AccountInfoBean userGetValue = null;
        com.selrovia.zhdd.model.vo.bean.CompanyInfoBean userCompany = null;
        java.lang.String shareNameText = null;
        java.lang.String viewModelVipEndDateGet = null;
        java.lang.String userCompanyShareName = null;
        java.lang.String viewModelSayHelloGet = null;
        com.selrovia.zhdd.module.vip.right.VipRightViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> vipEndDate = null;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> user = null;
        androidx.databinding.ObservableField<java.lang.String> sayHello = null;
        BindingCommand viewModelBackAction = null;
        BindingCommand viewModelPayInfoAction = null;
        boolean userCompanyShareNameIsEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to the user observable sets 0x1, and 0x1 & 0x19 is nonzero, so the
            // share-name chain is read again and shareNameView is rewritten while the greeting and
            // end date are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        user = viewModel.getUser();
                    }
                    updateRegistration(0, user);


                    // Each step of the chain (user, get(), company, shareName) is null-checked, so
                    // a null at any step leaves userCompanyShareName null.
                    if (user != null) {
                        // read viewModel.user.get()
                        userGetValue = user.get();
                    }


                    if (userGetValue != null) {
                        // read viewModel.user.get().company
                        userCompany = userGetValue.getCompany();
                    }


                    if (userCompany != null) {
                        // read viewModel.user.get().company.shareName
                        userCompanyShareName = userCompany.getShareName();
                    }


                    // A null share name leaves the empty flag false, so the text below becomes
                    // null rather than the fallback string.
                    if (userCompanyShareName != null) {
                        // read viewModel.user.get().company.shareName.isEmpty()
                        userCompanyShareNameIsEmpty = userCompanyShareName.isEmpty();
                    }
                // Records the branch taken as bit 0x40 or 0x20 in the local copy only.
                if((dirtyFlags & 0x19L) != 0) {
                    if(userCompanyShareNameIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipEndDate
                        vipEndDate = viewModel.getVipEndDate();
                    }
                    // Ties slot 2 to the current model's vipEndDate so that its later changes
                    // arrive as local field 2.
                    updateRegistration(2, vipEndDate);


                    if (vipEndDate != null) {
                        // read viewModel.vipEndDate.get()
                        viewModelVipEndDateGet = vipEndDate.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sayHello
                        sayHello = viewModel.getSayHello();
                    }
                    updateRegistration(1, sayHello);


                    if (sayHello != null) {
                        // read viewModel.sayHello.get()
                        viewModelSayHelloGet = sayHello.get();
                    }
            }
            // The commands are plain getters with no observable, so only a model swap or a full
            // invalidation reads them again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backAction
                        viewModelBackAction = viewModel.getBackAction();
                        // read viewModel.payInfoAction
                        viewModelPayInfoAction = viewModel.getPayInfoAction();
                    }
            }
        }
        // Example: a shareName of "" gives the resource string, "abc" is shown as it is, and a
        // null user, company or shareName gives null text.
        if ((dirtyFlags & 0x19L) != 0) {
            // an empty share name falls back to a string resource
            shareNameText = ((userCompanyShareNameIsEmpty) ? (shareNameView.getResources().getString(2131887358)) : (userCompanyShareName));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView1 gets the back command; mboundView3 and mboundView5 both get the pay-info
            // command.
            TextBinding.bindClick(this.mboundView1, viewModelBackAction, false);
            TextBinding.bindClick(this.mboundView3, viewModelPayInfoAction, false);
            TextBinding.bindClick(this.mboundView5, viewModelPayInfoAction, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView3 shows vipEndDate and is also one of the two pay-info click targets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVipEndDateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingView, viewModelSayHelloGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Written last, using the shareNameText computed above under the same 0x19 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareNameView, shareNameText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
