/*
 * Binds the post preview layout to a PreviewPostViewModel. Three text views show company fields
 * from the view model's observable userInfo, clicks on the share button go to the share post
 * action, and the toolbar receives the view model. The userInfo field is observed as local field 0
 * and sets bit 0x1 when its value changes. setViewModel sets bit 0x2 and invalidateAll sets 0x4.
 * executeBindings checks each link from viewModel down to company for null, so gaps produce null
 * text rather than an exception.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.prew.PreviewPostViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class PreviewPostBindingImpl extends PreviewPostBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // The array has 15 slots, and the toolbar include sits at slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {5}
            , new int[] {2131558887});
        // Slots 6 to 14 are views found by id, and the constructor hands each one to a base class
        // field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363344, 6);
        viewsWithIds.put(2131363541, 7);
        viewsWithIds.put(2131362105, 8);
        viewsWithIds.put(2131362730, 9);
        viewsWithIds.put(2131363147, 10);
        viewsWithIds.put(2131363838, 11);
        viewsWithIds.put(2131362733, 12);
        viewsWithIds.put(2131363236, 13);
        viewsWithIds.put(2131362729, 14);
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public PreviewPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    public PreviewPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 1 as nicknameText, slot 2 as titleText, slot 3 as
        // shareNameText and slot 4 as shareButton; these are the bound views whose tags are
        // cleared below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.selrovia.zhdd.sticker.StickerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.toolbar = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four text views receive bindings, so the tags mapBindings used to find them are
        // cleared.
        this.shareNameText.setTag(null);
        this.shareButton.setTag(null);
        this.nicknameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x4 lies inside both masks in executeBindings, so it forces
                // every binding.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the userInfo ObservableField, is handled; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> UserInfo, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; it sets bit 0x1,
        // the userInfo bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((PreviewPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PreviewPostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> userInfo = null;
        com.selrovia.zhdd.model.vo.bean.AccountInfoBean userInfoGet = null;
        com.selrovia.zhdd.model.vo.bean.CompanyInfoBean userInfoCompany = null;
        java.lang.String userInfoCompanyTitle = null;
        java.lang.String userInfoCompanyShareName = null;
        java.lang.String userInfoCompanyNickname = null;
        PreviewPostViewModel viewModel = this.viewModel;
        BindingCommand sharePostAction = null;

        // 0x7 covers userInfo, the view model and invalidate. For example, flags 0x1 from a
        // userInfo.set pass this test (0x1 & 0x7 = 1) but fail the 0x6 test, so only the texts are
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfo = viewModel.getUserInfo();
                }
                // Moves the observer to the userInfo field just read, so the view model's current
                // field is the one tracked.
                updateRegistration(0, userInfo);


                if (userInfo != null) {
                    // read userInfo.get()
                    userInfoGet = userInfo.get();
                }


                if (userInfoGet != null) {
                    // read userInfo.get().company
                    userInfoCompany = userInfoGet.getCompany();
                }


                // Without a company all three strings stay null.
                if (userInfoCompany != null) {
                    // read userInfo.get().company.title
                    userInfoCompanyTitle = userInfoCompany.getTitle();
                    // read userInfo.get().company.shareName
                    userInfoCompanyShareName = userInfoCompany.getShareName();
                    // read userInfo.get().company.nickname
                    userInfoCompanyNickname = userInfoCompany.getNickname();
                }
        }
        // The share post action depends only on the view model, so the userInfo bit is excluded
        // here.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sharePostAction
                    sharePostAction = viewModel.getSharePostAction();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.shareButton, sharePostAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Here shareNameText shows the company's shareName, and nicknameText shows its
            // nickname.
            TextViewBindingAdapter.setText(this.shareNameText, userInfoCompanyShareName);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoCompanyNickname);
            TextViewBindingAdapter.setText(this.titleText, userInfoCompanyTitle);
        }

        // Always runs so the toolbar's own pending changes are applied.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
