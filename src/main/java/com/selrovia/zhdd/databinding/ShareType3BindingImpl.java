/*
 * Fills the ShareType3Binding views from the bindings array and shows the company nickname and
 * title taken from the view model's user info. The user info ObservableField is registered as
 * observable slot 0, so a change to it sets flag 0x1 through onUserInfoChanged. setViewModel sets
 * 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock. It
 * then follows viewModel, user info, account and company, stopping at the first null, and writes
 * both strings to their TextViews.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.CompanyInfoBean;
import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public class ShareType3BindingImpl extends ShareType3Binding  {

    
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = null;
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Covers slots 3 to 8. Slots 1 and 2 are not in this map; they are the two TextViews this
        // class writes to, and their tags are cleared in the constructor.
        viewIdMap.put(2131363344, 3);
        viewIdMap.put(2131363881, 4);
        viewIdMap.put(2131363147, 5);
        viewIdMap.put(2131363838, 6);
        viewIdMap.put(2131362119, 7);
        viewIdMap.put(2131363233, 8);
    }
    public final LinearLayout rootLayout;
    public final TextView companyTitleText;
    /**
     * All bits start set, but the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;
    public ShareType3BindingImpl(DataBindingComponent bindingComponent, View root){
        // The array size is 9: the root, the two written TextViews and six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     9, includedLayouts, viewIdMap));
    }
    public ShareType3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // localFieldCount 1 reserves observable slot 0, which executeBindings fills with the user
        // info field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[8]
            , (GeneralRoundConstraintLayout) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.companyTitleText = (TextView)bindings[2];
        this.companyTitleText.setTag(null);
        // nicknameText is the superclass field taken from slot 1. Its tag is cleared like
        // companyTitleText's because both receive text in executeBindings.
        nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
                    if(dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                    // 0x4 has no variable behind it in the flag mapping. Its role is to make the
                    // 0x7 mask in executeBindings match, which forces a full pass.
                    dirtyFlags = 0x4L;
                }
                requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldobject, int localFieldId){
        // The first parameter here is the observable slot given to updateRegistration. Slot 0 is
        // the only one in use, so every other slot returns false.
        switch (fieldId) {
            case 0 :
                return onUserInfoChanged((ObservableField<AccountInfoBean>) fieldobject, localFieldId);
        }
        return false;
    }
    public final boolean onUserInfoChanged(ObservableField<AccountInfoBean> UserInfo, int fieldId) {
        // Only id 0 marks the binding dirty. Any other property id returns false, so no rebind
        // follows.
        switch (fieldId) {
            // change of the whole observed value
            case 0: {
                synchronized(this) {
                            // Uses OR so that flags already set by setViewModel or invalidateAll
                            // stay pending.
                            dirtyFlags |= 0x1L;
                        }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
        
        setViewModel((SharePostTyp1ViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SharePostTyp1ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                    // 0x2 makes the next pass read getUserInfo again and move the slot 0
                    // registration to the new field.
                    dirtyFlags |= 0x2L;
                }
                // notifyPropertyChanged(9) tells listeners on this binding that variable 9
                // changed, and requestRebind schedules executeBindings.
                notifyPropertyChanged(9);
                super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A flag set by another thread
            // during the pass therefore leads to a further pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharePostTyp1ViewModel viewModel = this.viewModel;
        String userInfoCompanyTitle = null;
        String userInfoCompanyNickname = null;
        ObservableField<AccountInfoBean> userInfo = null;
        AccountInfoBean userInfoGet = null;
        CompanyInfoBean userInfoCompany = null;
        // The mask 0x7 covers all three flags, so any change rereads the whole chain. For example,
        // setViewModel alone leaves 0x2, 0x2 & 0x7 is 2, and the chain is read.
        long dirtyFlagsAndvUserInfo = dirtyFlags & 0x7L;
        if (dirtyFlagsAndvUserInfo != 0) {




                if (viewModel != null) {
                    // read vUserInfo
                    userInfo = viewModel.getUserInfo();
                }
            // Runs even when userInfo is null. updateRegistration with null removes the listener
            // from the previous field, so an old view model's field no longer triggers rebinds.
            updateRegistration(0, userInfo);


                if (userInfo != null) {
                    // read vUserInfo.get()
                    userInfoGet = userInfo.get();
                }


                // When the field, its value or the company is null, both strings stay null and are
                // written as such below.
                if (userInfoGet != null) {
                    // read vUserInfo.get().getCompany()
                    userInfoCompany = userInfoGet.getCompany();
                }
                // read the company's nickname and title
                if (userInfoCompany != null) {
                    userInfoCompanyNickname = userInfoCompany.getNickname();
                    userInfoCompanyTitle = userInfoCompany.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.companyTitleText, userInfoCompanyTitle);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoCompanyNickname);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
