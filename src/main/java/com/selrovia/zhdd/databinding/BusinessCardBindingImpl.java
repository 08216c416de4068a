/*
 * Keeps the card layout in step with a BusinessCardViewModel through one dirty mask, mDirtyFlags,
 * which every change path updates. The constructor takes its views from a 35-slot array and calls
 * invalidateAll(). A set on an observed field reaches onFieldChange(), whose handler ORs in that
 * field's bit. setViewModel() ORs in bit 12. Typing in one of six edits runs a watcher that sets
 * the view model's field, which then reaches onFieldChange() too. executeBindings() takes and
 * clears the mask under the object lock, rereads only the flagged fields, writes them into the
 * views, then runs the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.card.BusinessCardViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.command.BindingCommand;

/**
 * Binds BusinessCardViewModel to the card layout. Twelve ObservableField<String> values flow into
 * views, six EditTexts write back through watchers, and nine click actions are attached.
 * mDirtyFlags records which parts are stale, and executeBindings() refreshes only those parts.
 */
public class BusinessCardBindingImpl extends BusinessCardBinding   {

    /**
     * Describes the one included layout: the include sits under the view in slot 0, and its
     * binding is stored in slot 18 of the array that mapBindings() fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 19 to 34 to views found by resource id, which carry no binding expressions.
     * Slots 0 to 17 are the bound views, and the constructor clears the tag of each one after
     * taking it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // 35 matches the size passed to mapBindings() in the two-argument constructor, since both
        // describe the same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The 18 here is the slot the constructor later casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {18}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 19);
        sViewsWithIds.put(R.id.layout_edit_title, 20);
        sViewsWithIds.put(R.id.jieshao_title_view, 21);
        sViewsWithIds.put(R.id.main_business_tip_view, 22);
        sViewsWithIds.put(R.id.card_set_background_image, 23);
        sViewsWithIds.put(R.id.tv_apply_corporate_scenarios, 24);
        sViewsWithIds.put(R.id.company_logo_layout, 25);
        sViewsWithIds.put(R.id.main_business_edit, 26);
        sViewsWithIds.put(R.id.edit_image_enter, 27);
        sViewsWithIds.put(R.id.tv_text, 28);
        sViewsWithIds.put(R.id.company_content_edit, 29);
        sViewsWithIds.put(R.id.card_set_layout, 30);
        sViewsWithIds.put(R.id.card_enterprise, 31);
        sViewsWithIds.put(R.id.item_recyclerview, 32);
        sViewsWithIds.put(R.id.footer_title_view, 33);
        sViewsWithIds.put(R.id.create_card_text_view, 34);
    }
    // views
    public final LayoutToolbarBinding toolbarBinding;
    /**
     * These bound views are held only here, not in BusinessCardBinding. Each is cast from its slot
     * in the constructor, so a view whose type differs from its cast fails there with a
     * ClassCastException.
     */
    public final LinearLayout rootLayout;
    public final EditText companyNameEdit;
    public final TextView useTempMainBusinessView;
    public final LinearLayout editTitleLayout;
    public final TextView companyCountView;
    public final TextView useTempProfileView;
    public final RelativeLayout cardSetLayout;
    /**
     * Receives the save click command in executeBindings().
     */
    public final GeneralRoundLinearLayout saveLayout;
    public final ImageView companyLogoImage;
    public final EditText userNameEdit;
    public final EditText userPhoneEdit;
    public final EditText userTitleEdit;
    public final ImageView wechatCodeImage;
    // Inverse Binding Event Handlers
    public    InverseBindingListener companyContentWatcher = new InverseBindingListener() {
        // Fires when companyContentEdit's text changes, once executeBindings() has attached it. It
        // reads the text and stores it in viewModel.getCompanyContent(). If the view model or that
        // field is null, the edit is dropped and nothing in the view model changes. The set makes
        // the field notify, which reaches onChangeViewModelCompanyContent() and marks bit 0x4, so
        // the next executeBindings() pushes the same string back to the edit.
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(companyContentEdit)
            java.lang.String companyContentEditJavaLangObjectNullCompanyContentEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(BusinessCardBindingImpl.this.companyContentEdit);
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // The view model is read when the watcher fires, not when it is attached, so a later
            // setViewModel() sends edits to the new model without reattaching anything.
            if (viewModelJavaLangObjectNull) {
                // viewModel.getCompanyContent()
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyContent = viewModel.getCompanyContent();
                // viewModel.getCompanyContent() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelCompanyContent) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.companyContent.set(TextViewBindingAdapter.getTextString(companyContentEdit))
                    viewModelCompanyContent.set(companyContentEditJavaLangObjectNullCompanyContentEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };
    /**
     * Same pattern as companyContentWatcher, for mainBusinessEdit and
     * viewModel.getMain_business(). A write there marks bit 0x1 through
     * onChangeViewModelMainBusiness().
     */
    public    InverseBindingListener mainBusinessWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(mainBusinessEdit)
            java.lang.String mainBusinessEditJavaLangObjectNullMainBusinessEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(BusinessCardBindingImpl.this.mainBusinessEdit);
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getMain_business()
                androidx.databinding.ObservableField<java.lang.String> viewModelMainBusiness = viewModel.getMain_business();
                // viewModel.getMain_business() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelMainBusiness) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.main_business.set(TextViewBindingAdapter.getTextString(mainBusinessEdit))
                    viewModelMainBusiness.set(mainBusinessEditJavaLangObjectNullMainBusinessEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };
    /**
     * Unlike the two watchers above, this one and the three below reach their EditText through a
     * static accessor such as getCompanyNameEditText(), not through a base-class field. A write to
     * getCompanyName() marks bit 0x400.
     */
    public    InverseBindingListener companyNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(companyNameEdit)
            java.lang.String companyNameEditJavaLangObjectNullCompanyNameEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(getCompanyNameEditText(BusinessCardBindingImpl.this));
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getCompanyName()
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyName = viewModel.getCompanyName();
                // viewModel.getCompanyName() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelCompanyName) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.companyName.set(TextViewBindingAdapter.getTextString(companyNameEdit))
                    viewModelCompanyName.set(companyNameEditJavaLangObjectNullCompanyNameEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };
    /**
     * Writes userNameEdit's text into getUserName(), which marks bit 0x20 when that field
     * notifies.
     */
    public    InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(userNameEdit)
            java.lang.String userNameEditJavaLangObjectNullUserNameEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(getUserNameEditText(BusinessCardBindingImpl.this));
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getUserName()
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.getUserName();
                // viewModel.getUserName() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelUserName) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.userName.set(TextViewBindingAdapter.getTextString(userNameEdit))
                    viewModelUserName.set(userNameEditJavaLangObjectNullUserNameEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };
    /**
     * Writes userPhoneEdit's text into getUserPhone(), which marks bit 0x200 when that field
     * notifies.
     */
    public    InverseBindingListener userPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(userPhoneEdit)
            java.lang.String userPhoneEditJavaLangObjectNullUserPhoneEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(getUserPhoneEditText(BusinessCardBindingImpl.this));
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getUserPhone()
                androidx.databinding.ObservableField<java.lang.String> viewModelUserPhone = viewModel.getUserPhone();
                // viewModel.getUserPhone() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelUserPhone) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.userPhone.set(TextViewBindingAdapter.getTextString(userPhoneEdit))
                    viewModelUserPhone.set(userPhoneEditJavaLangObjectNullUserPhoneEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };
    /**
     * Writes userTitleEdit's text into getUserTitle(), which marks bit 0x8 when that field
     * notifies.
     */
    public    InverseBindingListener userTitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(userTitleEdit)
            java.lang.String userTitleEditJavaLangObjectNullUserTitleEditAndroidDatabindingTextAttrGet = TextViewBindingAdapter.getTextString(getUserTitleEditText(BusinessCardBindingImpl.this));
            // viewModel
            com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = BusinessCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getUserTitle()
                androidx.databinding.ObservableField<java.lang.String> viewModelUserTitle = viewModel.getUserTitle();
                // viewModel.getUserTitle() != null
                boolean viewModelJavaLangObjectNull1 = (viewModelUserTitle) != (null);

                if (viewModelJavaLangObjectNull1) {
                    // viewModel.userTitle.set(TextViewBindingAdapter.getTextString(userTitleEdit))
                    viewModelUserTitle.set(userTitleEditJavaLangObjectNullUserTitleEditAndroidDatabindingTextAttrGet);
                }
            }
        }
    };

    /**
     * mapBindings() walks the root's view tree and fills a 35-slot array using sIncludes and
     * sViewsWithIds. The three-argument constructor then reads the views out of that array by
     * index.
     */
    public BusinessCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The base-class views are passed in the base constructor's parameter order, so the slot index
     * chosen for each argument decides which view that field refers to.
     */
    public BusinessCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed fields. Their ids 0 to 11 are the ids used in K, in the updateRegistration
        // calls in executeBindings(), and as dirty bits 0x1 to 0x800.
        super(bindingComponent, root, 12
            , (ImageView) bindings[23]
            , (ImageView) bindings[27]
            , (ImageView) bindings[5]
            , (EditText) bindings[14]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (ImageView) bindings[19]
            , (EditText) bindings[9]
            , (RecyclerView) bindings[32]
            , (ImageView) bindings[33]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[12]
            , (TextView) bindings[29]
            , (TextView) bindings[8]
            , (TextView) bindings[34]
            , (ImageView) bindings[24]
            , (TextView) bindings[28]
            );
        // Clears the binding tag on each bound view once the view is held in a field.
        this.avatarImage.setTag(null);
        this.companyContentEdit.setTag(null);
        this.mainBusinessEdit.setTag(null);
        // Slot 18 holds the binding of the included toolbar layout, not a View.
        // setContainedBinding() makes it a child of this binding, and invalidateAll(),
        // hasPendingBindings() and executeBindings() below each act on it as well.
        this.toolbarBinding = (LayoutToolbarBinding) bindings[18];
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameEdit = (EditText) bindings[1];
        this.companyNameEdit.setTag(null);
        this.useTempMainBusinessView = (TextView) bindings[10];
        this.useTempMainBusinessView.setTag(null);
        this.editTitleLayout = (LinearLayout) bindings[11];
        this.editTitleLayout.setTag(null);
        this.companyCountView = (TextView) bindings[13];
        this.companyCountView.setTag(null);
        this.useTempProfileView = (TextView) bindings[15];
        this.useTempProfileView.setTag(null);
        this.cardSetLayout = (RelativeLayout) bindings[16];
        this.cardSetLayout.setTag(null);
        this.saveLayout = (GeneralRoundLinearLayout) bindings[17];
        this.saveLayout.setTag(null);
        this.companyLogoImage = (ImageView) bindings[2];
        this.companyLogoImage.setTag(null);
        this.userNameEdit = (EditText) bindings[3];
        this.userNameEdit.setTag(null);
        this.userPhoneEdit = (EditText) bindings[4];
        this.userPhoneEdit.setTag(null);
        this.userTitleEdit = (EditText) bindings[6];
        this.userTitleEdit.setTag(null);
        this.wechatCodeImage = (ImageView) bindings[7];
        this.wechatCodeImage.setTag(null);
        this.jieshaoTitleView.setTag(null);
        this.addressView.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the root later.
        setRootTag(root);
        // invalidateAll() runs last, after every field here is assigned, because the first executeBindings() pass touches
        // all of them. It leaves only 0x2000 set, which every mask in executeBindings() contains, so that pass
        // fills every view and attaches the watchers.
        invalidateAll();
    }
    /**
     * Returns the field as is. The watchers use this accessor and the three below to reach their
     * EditText.
     */
    public static android.widget.EditText getCompanyNameEditText(BusinessCardBindingImpl bindingMainBusiness) {
        return bindingMainBusiness.companyNameEdit;
    }
    public static android.widget.EditText getUserNameEditText(BusinessCardBindingImpl bindingMainBusiness) {
        return bindingMainBusiness.userNameEdit;
    }
    public static android.widget.EditText getUserPhoneEditText(BusinessCardBindingImpl bindingMainBusiness) {
        return bindingMainBusiness.userPhoneEdit;
    }
    public static android.widget.EditText getUserTitleEditText(BusinessCardBindingImpl bindingMainBusiness) {
        return bindingMainBusiness.userTitleEdit;
    }
    /**
     * Reports work still to do: any dirty bit here, or any pending binding in the toolbar. The
     * mask is read under the same lock the setters and handlers use, while the toolbar is asked
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Overwrites rather than ORs, so any pending bits are replaced by 0x2000 alone. The toolbar is
     * invalidated as well, before requestRebind() is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is 0x2000, the invalidate-all bit.
            mDirtyFlags = 8192L;
        }
        // Marks the toolbar binding stale as well, so its next pass also refreshes everything.
        toolbarBinding.invalidateAll();

        // Schedules executeBindings() rather than running it now.
        requestRebind();
    }

    /**
     * Routes a change from observed field localFieldId (0 to 11, as registered by the updateRegistration calls in
     * executeBindings()) to its handler. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainBusiness((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelJieshaoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWechatCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCompanyCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUserPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCompanyLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Returning false tells the framework nothing here changed, so no rebind is requested.
        return false;
    }
    /**
     * An ObservableField notifies with fieldId 0 when its value is set, so only that id marks bit
     * 0x1. Returning true makes the framework request a rebind. The lock keeps the OR from racing
     * the snapshot-and-clear in executeBindings().
     */
    public final boolean onChangeViewModelMainBusiness(androidx.databinding.ObservableField<java.lang.String> ViewModelMainBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, for jieshaoTitle. executeBindings() tests it with mask 0x3002 and then sets
     * jieshaoTitleView's text.
     */
    public final boolean onChangeViewModelJieshaoTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelJieshaoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, for companyContent; mask 0x3004 then refreshes companyContentEdit.
     */
    public final boolean onChangeViewModelCompanyContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, for userTitle; mask 0x3008 then refreshes userTitleEdit.
     */
    public final boolean onChangeViewModelUserTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, for wechatCode; mask 0x3010 then reloads the image in wechatCodeImage.
     */
    public final boolean onChangeViewModelWechatCode(androidx.databinding.ObservableField<java.lang.String> ViewModelWechatCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, for userName; mask 0x3020 then refreshes userNameEdit.
     */
    public final boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, for userAvatar; mask 0x3040 then reloads avatarImage.
     */
    public final boolean onChangeViewModelUserAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, for address; mask 0x3080 then sets addressView's text.
     */
    public final boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, for companyCount; mask 0x3100 then sets companyCountView's text.
     */
    public final boolean onChangeViewModelCompanyCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, for userPhone; mask 0x3200 then refreshes userPhoneEdit.
     */
    public final boolean onChangeViewModelUserPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, for companyName; mask 0x3400 then refreshes companyNameEdit.
     */
    public final boolean onChangeViewModelCompanyName(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, for companyLogo; mask 0x3800 then reloads companyLogoImage.
     */
    public final boolean onChangeViewModelCompanyLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1000, which every mask in executeBindings() includes, so a new view model causes all twelve fields
     * and all nine click actions to be read again. Passing null is accepted; executeBindings() then hands null
     * values to the views. The id 9 here is the same one setVariable accepts.
     */
    public void setViewModel(com.selrovia.zhdd.module.mine.card.BusinessCardViewModel ViewModel) {
        // The field is written before the bit is set under the lock. Any pass that then takes the
        // lock and sees 0x1000 therefore also reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells property-change listeners on this binding that variable 9 changed.
        notifyPropertyChanged(9);
        // Schedules a pass without waiting for it; the 0x1000 bit makes that pass reread
        // everything.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 9 leaves the binding untouched and returns false. An object of another
        // type given for id 9 fails at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.card.BusinessCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step. A bit set by a handler while this pass
        // runs is therefore kept for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.selrovia.zhdd.module.mine.card.BusinessCardViewModel viewModel = this.viewModel;
        // viewModel.getUseEditTitleAction()
        BindingCommand viewModelUseEditTitleAction = null;
        // viewModel.getRequestLocationAction()
        BindingCommand viewModelRequestLocationAction = null;
        // viewModel.getCardSetAction()
        BindingCommand viewModelCardSetAction = null;
        // viewModel.getUseTempProfileAction()
        BindingCommand viewModelUseTempProfileAction = null;
        // viewModel.getSaveAction()
        BindingCommand viewModelSaveAction = null;
        // viewModel.getChooseCompanyLogoAction()
        BindingCommand viewModelChooseCompanyLogoAction = null;
        // viewModel.getChooseAvatarAction()
        BindingCommand viewModelChooseAvatarAction = null;
        // viewModel.getUseTempMainBusinessAction()
        BindingCommand viewModelUseTempMainBusinessAction = null;
        // viewModel.getChooseWechatCodeAction()
        BindingCommand viewModelChooseWechatCodeAction = null;
        // viewModel.getMain_business().get()
        java.lang.String viewModelGetMain_business = null;
        // viewModel.getJieshaoTitle().get()
        java.lang.String viewModelGetJieshaoTitle = null;
        // viewModel.getCompanyContent().get()
        java.lang.String viewModelGetCompanyContent = null;
        // viewModel.getUserTitle().get()
        java.lang.String viewModelGetUserTitle = null;
        // viewModel.getWechatCode().get()
        java.lang.String viewModelGetWechatCode = null;
        // viewModel.getUserName().get()
        java.lang.String viewModelGetUserName = null;
        // viewModel.getUserAvatar().get()
        java.lang.String viewModelGetUserAvatar = null;
        // viewModel.getAddress().get()
        java.lang.String viewModelGetAddress = null;
        // viewModel.getCompanyCount().get()
        java.lang.String viewModelGetCompanyCount = null;
        // viewModel.getUserPhone().get()
        java.lang.String viewModelGetUserPhone = null;
        // viewModel.getCompanyName().get()
        java.lang.String viewModelGetCompanyName = null;
        // viewModel.getCompanyLogo().get()
        java.lang.String viewModelGetCompanyLogo = null;

        // 0x3fff covers bits 0 to 13, so with no bit set nothing is read. Each mask below is one
        // field bit plus 0x3000, the view-model and invalidate-all bits. Example: typing in
        // userPhoneEdit sets only 0x200, so just the 0x3200 block rereads getUserPhone() and only
        // userPhoneEdit is written. Every other local stays null and is never applied, because its
        // write is guarded by the same mask.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMainBusiness = null;
                if (viewModel != null) {
                    // read viewModel.getMain_business()
                    viewModelMainBusiness = viewModel.getMain_business();
                }
                // Moves the listener for id 0 onto the field just read and off any earlier one;
                // with a null field the old listener is only removed. This is why the getter is
                // called again here instead of reusing a field from an earlier pass.
                updateRegistration(0, viewModelMainBusiness);
                if (viewModelMainBusiness != null) {
                    viewModelGetMain_business = viewModelMainBusiness.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelJieshaoTitle = null;
                if (viewModel != null) {
                    // read viewModel.getJieshaoTitle()
                    viewModelJieshaoTitle = viewModel.getJieshaoTitle();
                }
                updateRegistration(1, viewModelJieshaoTitle);
                if (viewModelJieshaoTitle != null) {
                    viewModelGetJieshaoTitle = viewModelJieshaoTitle.get();
                }
            }
            // The nine commands depend only on the view model, so they are read on 0x1000 or
            // 0x2000 alone. With a null view model they stay null and are passed to bindClick as
            // null.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read the click commands of viewModel
                viewModelUseEditTitleAction = viewModel.getUseEditTitleAction();
                viewModelRequestLocationAction = viewModel.getRequestLocationAction();
                viewModelCardSetAction = viewModel.getCardSetAction();
                viewModelUseTempProfileAction = viewModel.getUseTempProfileAction();
                viewModelSaveAction = viewModel.getSaveAction();
                viewModelChooseCompanyLogoAction = viewModel.getChooseCompanyLogoAction();
                viewModelChooseAvatarAction = viewModel.getChooseAvatarAction();
                viewModelUseTempMainBusinessAction = viewModel.getUseTempMainBusinessAction();
                viewModelChooseWechatCodeAction = viewModel.getChooseWechatCodeAction();
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyContent = null;
                if (viewModel != null) {
                    // read viewModel.getCompanyContent()
                    viewModelCompanyContent = viewModel.getCompanyContent();
                }
                updateRegistration(2, viewModelCompanyContent);
                if (viewModelCompanyContent != null) {
                    viewModelGetCompanyContent = viewModelCompanyContent.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserTitle = null;
                if (viewModel != null) {
                    // read viewModel.getUserTitle()
                    viewModelUserTitle = viewModel.getUserTitle();
                }
                updateRegistration(3, viewModelUserTitle);
                if (viewModelUserTitle != null) {
                    viewModelGetUserTitle = viewModelUserTitle.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelWechatCode = null;
                if (viewModel != null) {
                    // read viewModel.getWechatCode()
                    viewModelWechatCode = viewModel.getWechatCode();
                }
                updateRegistration(4, viewModelWechatCode);
                if (viewModelWechatCode != null) {
                    viewModelGetWechatCode = viewModelWechatCode.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.getUserName()
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(5, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelGetUserName = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserAvatar = null;
                if (viewModel != null) {
                    // read viewModel.getUserAvatar()
                    viewModelUserAvatar = viewModel.getUserAvatar();
                }
                updateRegistration(6, viewModelUserAvatar);
                if (viewModelUserAvatar != null) {
                    viewModelGetUserAvatar = viewModelUserAvatar.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.getAddress()
                    viewModelAddress = viewModel.getAddress();
                }
                updateRegistration(7, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelGetAddress = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyCount = null;
                if (viewModel != null) {
                    // read viewModel.getCompanyCount()
                    viewModelCompanyCount = viewModel.getCompanyCount();
                }
                updateRegistration(8, viewModelCompanyCount);
                if (viewModelCompanyCount != null) {
                    viewModelGetCompanyCount = viewModelCompanyCount.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserPhone = null;
                if (viewModel != null) {
                    // read viewModel.getUserPhone()
                    viewModelUserPhone = viewModel.getUserPhone();
                }
                updateRegistration(9, viewModelUserPhone);
                if (viewModelUserPhone != null) {
                    viewModelGetUserPhone = viewModelUserPhone.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyName = null;
                if (viewModel != null) {
                    // read viewModel.getCompanyName()
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                updateRegistration(10, viewModelCompanyName);
                if (viewModelCompanyName != null) {
                    viewModelGetCompanyName = viewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCompanyLogo = null;
                if (viewModel != null) {
                    // read viewModel.getCompanyLogo()
                    viewModelCompanyLogo = viewModel.getCompanyLogo();
                }
                updateRegistration(11, viewModelCompanyLogo);
                if (viewModelCompanyLogo != null) {
                    viewModelGetCompanyLogo = viewModelCompanyLogo.get();
                }
            }
        }

        // These writes sit outside the outer test, but each mask here lies within 0x3fff. So a
        // write that uses a value read above runs only when that read ran.
        if ((dirtyFlags & 0x3040L) != 0) {
            ImageBinding.loadImage(this.avatarImage, viewModelGetUserAvatar, 0);
        }
        // The toolbar is given the same view model, so it changes whenever this one does.
        if ((dirtyFlags & 0x3000L) != 0) {
            TextBinding.bindClick(this.avatarImage, viewModelChooseAvatarAction, false);
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.useTempMainBusinessView, viewModelUseTempMainBusinessAction, false);
            TextBinding.bindClick(this.editTitleLayout, viewModelUseEditTitleAction, false);
            TextBinding.bindClick(this.useTempProfileView, viewModelUseTempProfileAction, false);
            TextBinding.bindClick(this.cardSetLayout, viewModelCardSetAction, false);
            TextBinding.bindClick(this.saveLayout, viewModelSaveAction, false);
            TextBinding.bindClick(this.companyLogoImage, viewModelChooseCompanyLogoAction, false);
            TextBinding.bindClick(this.wechatCodeImage, viewModelChooseWechatCodeAction, false);
            TextBinding.bindClick(this.addressView, viewModelRequestLocationAction, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // A null string is passed through when the view model or its field is null.
            TextViewBindingAdapter.setText(this.companyContentEdit, viewModelGetCompanyContent);
        }
        // The watchers are attached only on the invalidate-all pass that invalidateAll() sets up. Replacing
        // the view model does not reattach them, since they read this.viewModel when they fire.
        if ((dirtyFlags & 0x2000L) != 0) {
            // The three null arguments attach no before-change, on-change or after-change
            // callbacks; only the InverseBindingListener is attached.
            TextViewBindingAdapter.setTextWatcher(this.companyContentEdit, null, null, null, companyContentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mainBusinessEdit, null, null, null, mainBusinessWatcher);
            TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, null, null, null, companyNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, null, null, null, userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.userPhoneEdit, null, null, null, userPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.userTitleEdit, null, null, null, userTitleWatcher);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.mainBusinessEdit, viewModelGetMain_business);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.companyNameEdit, viewModelGetCompanyName);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.companyCountView, viewModelGetCompanyCount);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The same third argument, 0, is passed to ImageBinding.loadImage() for all three
            // images in this method.
            ImageBinding.loadImage(this.companyLogoImage, viewModelGetCompanyLogo, 0);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.userNameEdit, viewModelGetUserName);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.userPhoneEdit, viewModelGetUserPhone);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.userTitleEdit, viewModelGetUserTitle);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ImageBinding.loadImage(this.wechatCodeImage, viewModelGetWechatCode, 0);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.jieshaoTitleView, viewModelGetJieshaoTitle);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, viewModelGetAddress);
        }
        // Runs the toolbar binding's own pending work after this binding's views are set; its
        // dirty state is kept apart from mDirtyFlags.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.main_business
        flag 1 (0x2L): viewModel.jieshaoTitle
        flag 2 (0x4L): viewModel.companyContent
        flag 3 (0x8L): viewModel.userTitle
        flag 4 (0x10L): viewModel.wechatCode
        flag 5 (0x20L): viewModel.userName
        flag 6 (0x40L): viewModel.userAvatar
        flag 7 (0x80L): viewModel.address
        flag 8 (0x100L): viewModel.companyCount
        flag 9 (0x200L): viewModel.userPhone
        flag 10 (0x400L): viewModel.companyName
        flag 11 (0x800L): viewModel.companyLogo
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
