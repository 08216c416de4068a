/*
 * Binds the sticker configuration layout to a PostStickerConfigViewModel. Four text views show
 * fields of the company held in the view model's observable userInfo, clicks on the share button
 * go to the post share action, and the toolbar receives the view model. userInfo is registered as
 * local field 0 each time it is read, so setting a new account into it sets bit 0x1 and requests a
 * rebind. setViewModel sets bit 0x2 and invalidateAll sets 0x4. executeBindings follows viewModel,
 * then userInfo, then account, then company, checking each for null, so a missing link passes null
 * text instead of throwing.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.PostStickerConfigViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class PostStickerConfigBindingImpl extends PostStickerConfigBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // The array has 21 slots, and the toolbar include sits at slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {6}
            , new int[] {2131558887});
        // Slots 7 to 20 are views found by id, and the constructor hands each one to a base class
        // field.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363344, 7);
        viewsWithIds.put(2131363541, 8);
        viewsWithIds.put(2131363199, 9);
        viewsWithIds.put(2131363879, 10);
        viewsWithIds.put(2131363147, 11);
        viewsWithIds.put(2131363838, 12);
        viewsWithIds.put(2131361988, 13);
        viewsWithIds.put(2131362119, 14);
        viewsWithIds.put(2131363233, 15);
        viewsWithIds.put(2131361995, 16);
        viewsWithIds.put(2131363234, 17);
        viewsWithIds.put(2131361993, 18);
        viewsWithIds.put(2131362120, 19);
        viewsWithIds.put(2131363235, 20);
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final LinearLayout rootLayout;
    public final TextView companyShareNameText;
    public final TextView mainBusinessText;
    public final TextView titleText;
    public final TextView shareButton;

    public PostStickerConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    public PostStickerConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes shareNameText in the base class; slots 1, 2, 4 and 5 are the text views
        // this class keeps.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[7]
            , (com.selrovia.zhdd.sticker.StickerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            );
        this.toolbar = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyShareNameText = (TextView) bindings[1];
        this.companyShareNameText.setTag(null);
        this.mainBusinessText = (TextView) bindings[2];
        this.mainBusinessText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.shareButton = (TextView) bindings[5];
        this.shareButton.setTag(null);
        // shareNameText is a base class field but is bound in executeBindings, so its mapping tag
        // is cleared here as well.
        this.shareNameText.setTag(null);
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
                // The invalidate bit 0x4 falls inside both the 0x7 and 0x6 masks, so every binding
                // below is reapplied.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfo ObservableField registered in executeBindings; no other
        // field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> UserInfo, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; any other id is
        // ignored.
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
            setViewModel((PostStickerConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PostStickerConfigViewModel ViewModel) {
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
        java.lang.String userInfoCompanyMainBusiness = null;
        java.lang.String userInfoGetCompanyShareName = null;
        PostStickerConfigViewModel viewModel = this.viewModel;
        java.lang.String userInfoCompanyNickname = null;
        java.lang.String userInfoCompanyTitle = null;
        BindingCommand postShareAction = null;

        // 0x7 covers userInfo, the view model and invalidate. For example, a userInfo.set gives
        // flags 0x1: 0x1 & 0x7 rereads the texts, but 0x1 & 0x6 = 0 leaves the click and toolbar
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfo = viewModel.getUserInfo();
                }
                // Moves the observer to the field that was just read, so a view model that returns
                // a different ObservableField is tracked from now on; null leaves nothing
                // observed.
                updateRegistration(0, userInfo);


                if (userInfo != null) {
                    // read userInfo.get()
                    userInfoGet = userInfo.get();
                }


                if (userInfoGet != null) {
                    // read userInfo.get().company
                    userInfoCompany = userInfoGet.getCompany();
                }


                // All four strings stay null when there is no company, and null is then passed to
                // the text views.
                if (userInfoCompany != null) {
                    // read userInfo.get().company.mainBusiness
                    userInfoCompanyMainBusiness = userInfoCompany.getMainBusiness();
                    // read userInfo.get().company.shareName
                    userInfoGetCompanyShareName = userInfoCompany.getShareName();
                    // read userInfo.get().company.nickname
                    userInfoCompanyNickname = userInfoCompany.getNickname();
                    // read userInfo.get().company.title
                    userInfoCompanyTitle = userInfoCompany.getTitle();
                }
        }
        // The share action depends only on the view model, so the userInfo bit is left out of this
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postShareAction
                    postShareAction = viewModel.getPostShareAction();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.shareButton, postShareAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // companyShareNameText shows the company's shareName, while shareNameText below shows
            // its nickname.
            TextViewBindingAdapter.setText(this.companyShareNameText, userInfoGetCompanyShareName);
            TextViewBindingAdapter.setText(this.mainBusinessText, userInfoCompanyMainBusiness);
            TextViewBindingAdapter.setText(this.titleText, userInfoCompanyTitle);
            TextViewBindingAdapter.setText(this.shareNameText, userInfoCompanyNickname);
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
