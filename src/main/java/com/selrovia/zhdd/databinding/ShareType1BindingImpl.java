/*
 * Binds the ShareType1 layout to SharePostTyp1ViewModel by filling two text views with the share
 * name and main business of the company in the view model's userInfo field. Three dirty bits feed
 * one 0x7 mask: onChangeUserInfo() sets 0x1 when the field fires, setViewModel() sets 0x2 and
 * invalidateAll() sets 0x4. Any of them makes executeBindings() walk from the view model to
 * userInfo, the account and the company, then register userInfo under local id 0 and write both
 * texts. The seven views held by the base class are only looked up and are not bound to data.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.CompanyInfoBean;
import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.selrovia.zhdd.sticker.StickerView;
import com.minminaya.widget.GeneralRoundConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class ShareType1BindingImpl extends ShareType1Binding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by view id and become the seven base-class views. Slots 0 to 2
        // are the three views this class binds.
        sViewsWithIds.put(2131363541, 3);
        sViewsWithIds.put(2131363344, 4);
        sViewsWithIds.put(2131363879, 5);
        sViewsWithIds.put(2131363147, 6);
        sViewsWithIds.put(2131363838, 7);
        sViewsWithIds.put(2131362119, 8);
        sViewsWithIds.put(2131363233, 9);
    }
    // views
    public final LinearLayout infoLayout;
    public final TextView shareNameView;
    public final TextView mainBusinessView;
    /**
     * Starts at -1 so pending work is reported until the constructor's invalidateAll() sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public ShareType1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }
    public ShareType1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: userInfo, handled under local id 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[6]
            , (ImageView) bindings[9]
            , (GeneralRoundConstraintLayout) bindings[4]
            , (StickerView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            );
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.shareNameView = (TextView) bindings[1];
        this.shareNameView.setTag(null);
        this.mainBusinessView = (TextView) bindings[2];
        this.mainBusinessView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SharePostTyp1ViewModel viewModel = this.viewModel;
        // The share name starts null and stays null whenever any link from the view model to the
        // company is null.
        String viewModelUserInfoCompanyShareName = null;
        long userInfoDirty = dirtyFlags & 0x7L;
        String viewModelUserInfoCompanyMainBusiness;
        // Example: a company with both a share name and a main business fills both views, while a
        // null view model, userInfo, account or company sets both texts to null.
        if (userInfoDirty != 0) {
            ObservableField<AccountInfoBean> viewModelUserInfo;
            if (viewModel != null) {
                viewModelUserInfo = viewModel.getUserInfo();
            } else {
                viewModelUserInfo = null;
            }
            // userInfo goes to updateRegistration under local id 0 even when it is null.
            updateRegistration(0, viewModelUserInfo);
            AccountInfoBean viewModelUserInfoGet;
            if (viewModelUserInfo != null) {
                viewModelUserInfoGet = viewModelUserInfo.get();
            } else {
                viewModelUserInfoGet = null;
            }
            CompanyInfoBean viewModelUserInfoCompany;
            if (viewModelUserInfoGet != null) {
                viewModelUserInfoCompany = viewModelUserInfoGet.getCompany();
            } else {
                viewModelUserInfoCompany = null;
            }
            if (viewModelUserInfoCompany != null) {
                viewModelUserInfoCompanyMainBusiness = viewModelUserInfoCompany.getMainBusiness();
                viewModelUserInfoCompanyShareName = viewModelUserInfoCompany.getShareName();
            } else {
                viewModelUserInfoCompanyMainBusiness = null;
            }
        } else {
            viewModelUserInfoCompanyMainBusiness = null;
        }
        // Writes only when a bit in 0x7 was set; otherwise both views keep their current text.
        if (userInfoDirty != 0) {
            TextViewBindingAdapter.setText(this.shareNameView, viewModelUserInfoCompanyShareName);
            TextViewBindingAdapter.setText(this.mainBusinessView, viewModelUserInfoCompanyMainBusiness);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((ObservableField<AccountInfoBean>) object, fieldId);
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and is inside the 0x7 mask tested in executeBindings().
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 routes to setViewModel(). Other ids return false and change nothing.
        if (9 == variableId) {
            setViewModel ((SharePostTyp1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(SharePostTyp1ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so a new view model makes the next pass re-read
            // userInfo and register it again.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about id 9, then schedules executeBindings().
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public final boolean onChangeUserInfo(ObservableField<AccountInfoBean> field, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set() reports. It marks
        // 0x1 and returns true so a rebind is scheduled, while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
