/*
 * Keeps the form's views and a TypePersonInfoViewModel in step through dirty bits. Each observable
 * the model exposes is watched under a local id from 0 to 11. A change sets the matching bit in
 * mDirtyFlags, and the next executeBindings pass re-reads only the dirtied fields and pushes text,
 * checked state and visibility to the views. User edits travel the other way through the inverse
 * listeners, which look up the current viewModel each time they run. setViewModel sets bit 12 and
 * invalidateAll sets bit 13; every field mask in executeBindings also tests both, so either one
 * forces all fields to be read again, but only bit 13 reattaches the text watchers and checkbox
 * listener.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.model.vo.bean.PriceBean;
import com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel;

import app.binding.command.BindingCommand;

/**
 * Binds TypePersonInfoViewModel to the form. Five inputs write back to the view model: four text
 * fields and agreeCheckBox. The needName, needId, needCompanyName and needPosition flags and
 * ticket.isVip set layout visibility, and the toolbar include gets the same view model.
 */
public class TypePersonInfoBindingImpl extends TypePersonInfoBinding {

    /**
     * Describes the one include in the 27-slot binding array: the layout_toolbar include sits
     * under the root view in slot 0, and its binding is stored in slot 14, which the constructor
     * casts to LayoutToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 15 to 26, so mapBindings finds these views by id; the second
     * constructor hands them to the base class from those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the slot array and must equal the count passed to mapBindings in the
        // first constructor, or slot indexes above it would not exist.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
            new int[]{14}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362607, 15);
        sViewsWithIds.put(2131363524, 16);
        sViewsWithIds.put(2131363157, 17);
        sViewsWithIds.put(2131363522, 18);
        sViewsWithIds.put(2131363004, 19);
        sViewsWithIds.put(2131363523, 20);
        sViewsWithIds.put(2131362644, 21);
        sViewsWithIds.put(2131363525, 22);
        sViewsWithIds.put(2131362144, 23);
        sViewsWithIds.put(2131363526, 24);
        sViewsWithIds.put(2131363188, 25);
        sViewsWithIds.put(2131361894, 26);
    }
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Shows viewModel.eventTips as one-way text; nothing copies edits of this view back.
     */
    public final android.widget.TextView eventTipsView;
    /**
     * Clicks on this view run viewModel.createOrderAction, which is bound again only when the
     * model is replaced or everything is invalidated.
     */
    public final com.minminaya.widget.GeneralRoundLinearLayout createOrderLayout;
    /**
     * These four layouts follow needName, needId, needCompanyName and needPosition in that order:
     * VISIBLE when the flag holds true, GONE for false, for a null value, a null field or no
     * model.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout idLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout companyNameLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout positionLayout;
    // listeners
    public InverseBindingListener customerCompanyListener = new InverseBindingListener() {
        // Runs after each change to nameInput's text and copies it into viewModel.customerCompany.
        // The model is read from the outer field at call time, so a model swapped in by
        // setViewModel is used without reinstalling this listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerCompany
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerCompany
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerCompany = null;
            // viewModel.customerCompany != null
            boolean viewModelCustomerCompanyJavaLangObjectNull = false;
            // With no model, or a model whose customerCompany field is null, the typed text is
            // dropped; no field is created to hold it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCustomerCompany = viewModel.getCustomerCompany();
                viewModelCustomerCompanyJavaLangObjectNull = (viewModelCustomerCompany) != (null);
                if (viewModelCustomerCompanyJavaLangObjectNull) {
                    // Once the field is registered under local id 6, this set notifies the
                    // binding, marks bit 0x40 and schedules a pass that writes the text back into
                    // nameInput.
                    viewModelCustomerCompany.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Runs when agreeCheckBox's checked state changes and stores it in
     * viewModel.mServiceCheckStatus; the field is an ObservableBoolean, so the primitive value is
     * set with no cast.
     */
    public InverseBindingListener serviceCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mServiceCheckStatus
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.mServiceCheckStatus
            androidx.databinding.ObservableBoolean viewModelServiceCheckStatus = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
            // viewModel.mServiceCheckStatus != null
            boolean viewModelServiceCheckStatusJavaLangObjectNull = false;

            // Same null rule as the text listeners: without a model or its ObservableBoolean the
            // tick is not stored and the model keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelServiceCheckStatus = viewModel.getMServiceCheckStatus();

                viewModelServiceCheckStatusJavaLangObjectNull = (viewModelServiceCheckStatus) != (null);
                if (viewModelServiceCheckStatusJavaLangObjectNull) {

                    viewModelServiceCheckStatus.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The pairing is phoneInput to customerId, not customerPhone. customerPhone is only shown
     * in addressLabel, which has no inverse listener.
     */
    public InverseBindingListener customerIdListener = new InverseBindingListener() {
        // Copies phoneInput text into customerId after each edit; the set marks bit 0x200 through
        // local id 9, and the next pass re-sets phoneInput from customerId.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerId
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerId
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerId = null;
            // viewModel.customerId != null
            boolean viewModelCustomerIdJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCustomerId = viewModel.getCustomerId();

                viewModelCustomerIdJavaLangObjectNull = (viewModelCustomerId) != (null);
                if (viewModelCustomerIdJavaLangObjectNull) {
                    viewModelCustomerId.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes idInput text back to viewModel.customerName, and drops it when the view
     * model or the field is null.
     */
    public InverseBindingListener customerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idInput);
            // localize variables for thread safety
            // viewModel
            com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerName
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerName = null;
            // viewModel.customerName != null
            boolean viewModelCustomerNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCustomerName = viewModel.getCustomerName();

                viewModelCustomerNameJavaLangObjectNull = (viewModelCustomerName) != (null);
                if (viewModelCustomerNameJavaLangObjectNull) {
                    // A successful set marks bit 0x8 through local id 3, and the next pass pushes
                    // customerName back into idInput.
                    viewModelCustomerName.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes detailInput text back to viewModel.customerCompanyPosition, and drops it when the
     * view model or the field is null.
     */
    public InverseBindingListener customerCompanyPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerCompanyPosition
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(detailInput);
            // localize variables for thread safety
            // viewModel
            com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerCompanyPosition
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomerCompanyPosition = null;
            // viewModel.customerCompanyPosition != null
            boolean viewModelCustomerCompanyPositionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCustomerCompanyPosition = viewModel.getCustomerCompanyPosition();

                viewModelCustomerCompanyPositionJavaLangObjectNull = (viewModelCustomerCompanyPosition) != (null);
                if (viewModelCustomerCompanyPositionJavaLangObjectNull) {
                    // A successful set marks bit 0x100 through local id 8, so detailInput is
                    // re-set from customerCompanyPosition on the next pass.
                    viewModelCustomerCompanyPosition.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };

    /**
     * Builds the 27-slot view array from the inflated root, using sIncludes for the toolbar and
     * sViewsWithIds for the id-located views, then hands it to the main constructor.
     */
    public TypePersonInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public TypePersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the local field count, one for each observable id 0 to 11 handled in
        // onFieldChange, followed by the views in the order the base constructor takes them.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Each view taken from its slot has its tag cleared once stored; the root instead receives
        // this binding as its tag through setRootTag below.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nameInput.setTag(null);
        this.eventTipsView = (android.widget.TextView) bindings[10];
        this.eventTipsView.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 14 holds the included toolbar's binding; setContainedBinding records this binding
        // as its parent, so the child's rebind requests go through this binding.
        this.layoutToolbar = (LayoutToolbarBinding) bindings[14];
        setContainedBinding(this.layoutToolbar);
        this.agreeCheckBox.setTag(null);
        this.phoneInput.setTag(null);
        this.createOrderLayout = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[13];
        this.createOrderLayout.setTag(null);
        this.nameLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.nameLayout.setTag(null);
        this.idLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.idLayout.setTag(null);
        this.companyNameLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.companyNameLayout.setTag(null);
        this.positionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.positionLayout.setTag(null);
        this.idInput.setTag(null);
        this.addressLabel.setTag(null);
        this.detailInput.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this call replaces that
        // with 0x2000, so the first pass reads every field and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // Assigns instead of ORing: bit 13 alone is enough, because every field mask and the
            // listener block test it, so earlier pending bits need not be kept.
            mDirtyFlags = 0x2000L;
        }
        // The toolbar is invalidated as well, so its own bindings are all redone on the pass that
        // follows.
        layoutToolbar.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markCustomerPhoneDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markEventTipsDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return markNeedCompanyNameDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return markCustomerNameDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markNeedPositionDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return markNeedNameDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return markCustomerCompanyDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return markTicketDirty((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.PriceBean>) object, fieldId);
            case 8 :
                return markCustomerCompanyPositionDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return markCustomerIdDirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return markServiceCheckStatusDirty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return markNeedIdDirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each mark method sets bit n for local id n, and does so only for field id 0, which
     * ObservableField and ObservableBoolean use when their value is replaced; true lets the base
     * class request a rebind, while false leaves the flags unchanged.
     */
    public final boolean markCustomerPhoneDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markEventTipsDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass recompute only the companyNameLayout visibility from
     * needCompanyName.
     */
    public final boolean markNeedCompanyNameDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean markCustomerNameDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean markNeedPositionDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean markNeedNameDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean markCustomerCompanyDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the ticket object marks bit 0x80; isVip is read again only then, or when the
     * model is replaced or everything is invalidated, since changes inside the held PriceBean do
     * not notify through this field.
     */
    public final boolean markTicketDirty(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.PriceBean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean markCustomerCompanyPositionDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean markCustomerIdDirty(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the next pass re-read the status and set agreeCheckBox's checked state from
     * it.
     */
    public final boolean markServiceCheckStatusDirty(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean markNeedIdDirty(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TypePersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets bit 12, which every per-field mask includes, so all fields are re-read
     * and re-registered on the next pass. A null model is allowed: texts bind as null, the box as
     * unchecked, and the four flag layouts and rootLayout as GONE.
     */
    public void setViewModel(TypePersonInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Announces the change under id 9, the id setVariable accepts, then asks for a rebind; the
        // views themselves are updated later in executeBindings, not in this method.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        TypePersonInfoViewModel viewModel = TypePersonInfoBindingImpl.this.viewModel;
        // viewModel.customerPhone.get()
        String viewModelCustomerPhoneGet = null;
        // viewModel.eventTips.get()
        String viewModelEventTipsGet = null;
        // viewModel.customerName.get()
        String viewModelCustomerNameGet = null;
        // viewModel.customerCompany.get()
        String viewModelCustomerCompanyGet = null;
        // viewModel.customerCompanyPosition.get()
        String viewModelCustomerCompanyPositionGet = null;
        // viewModel.customerId.get()
        String viewModelCustomerIdGet = null;
        // viewModel.mServiceCheckStatus.get()
        boolean viewModelServiceCheckStatusGet = false;
        // viewModel.createOrderAction
        BindingCommand viewModelCreateOrderAction = null;
        // These default to 0, which equals View.VISIBLE, but each is applied only under the same
        // mask as the block that computes it, so the default never reaches a view.
        int companyNameLayoutVisibility = 0;
        int positionLayoutVisibility = 0;
        int nameLayoutVisibility = 0;
        int ticketLayoutVisibility = 0;
        int idLayoutVisibility = 0;
        // 0x3fff covers bits 0 to 13, and each inner block tests its own bit plus 0x3000. Example:
        // with only customerName changed the flags are 0x8, so only the 0x3008 block runs, and
        // below only idInput's text is set.
        if ((dirtyFlags & 0x3fffL) != 0) {
                if ((dirtyFlags & 0x3001L) != 0) {
                        ObservableField<String> viewModelCustomerPhone = null;
                        if (viewModel != null) {
                            // read viewModel.customerPhone
                            viewModelCustomerPhone = viewModel.getCustomerPhone();
                        }
                        // Swaps the observable watched under id 0 for the one just read, or stops
                        // watching when it is null, so later customerPhone changes arrive through
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelCustomerPhone);
                        if (viewModelCustomerPhone != null) {
                            // read viewModel.customerPhone.get()
                            viewModelCustomerPhoneGet = viewModelCustomerPhone.get();
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        ObservableField<String> viewModelEventTips = null;
                        if (viewModel != null) {
                            // read viewModel.eventTips
                            viewModelEventTips = viewModel.getEventTips();
                        }
                        updateRegistration(1, viewModelEventTips);
                        if (viewModelEventTips != null) {
                            // read viewModel.eventTips.get()
                            viewModelEventTipsGet = viewModelEventTips.get();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        ObservableField<Boolean> viewModelNeedCompanyName = null;
                        if (viewModel != null) {
                            // read viewModel.needCompanyName
                            viewModelNeedCompanyName = viewModel.getNeedCompanyName();
                        }
                        updateRegistration(2, viewModelNeedCompanyName);
                    // read (viewModel.needCompanyName != null ? viewModel.needCompanyName.get() : null)
                    boolean needCompanyName = ViewDataBinding.safeUnbox(viewModelNeedCompanyName != null ? viewModelNeedCompanyName.get() : null);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(needCompanyName) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    companyNameLayoutVisibility = ((needCompanyName) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        ObservableField<String> viewModelCustomerName = null;
                        if (viewModel != null) {
                            // read viewModel.customerName
                            viewModelCustomerName = viewModel.getCustomerName();
                        }
                        updateRegistration(3, viewModelCustomerName);
                        if (viewModelCustomerName != null) {
                            // read viewModel.customerName.get()
                            viewModelCustomerNameGet = viewModelCustomerName.get();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        ObservableField<Boolean> viewModelNeedPosition = null;
                        if (viewModel != null) {
                            // read viewModel.needPosition
                            viewModelNeedPosition = viewModel.getNeedPosition();
                        }
                        updateRegistration(4, viewModelNeedPosition);
                    // read (viewModel.needPosition != null ? viewModel.needPosition.get() : null)
                    boolean needPosition = ViewDataBinding.safeUnbox(viewModelNeedPosition != null ? viewModelNeedPosition.get() : null);
                    if((dirtyFlags & 0x3010L) != 0) {
                        if(needPosition) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    positionLayoutVisibility = ((needPosition) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        ObservableField<Boolean> viewModelNeedName = null;
                        if (viewModel != null) {
                            // read viewModel.needName
                            viewModelNeedName = viewModel.getNeedName();
                        }
                        updateRegistration(5, viewModelNeedName);
                    // read (viewModel.needName != null ? viewModel.needName.get() : null)
                    boolean needName = ViewDataBinding.safeUnbox(viewModelNeedName != null ? viewModelNeedName.get() : null);
                    if((dirtyFlags & 0x3020L) != 0) {
                        if(needName) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    nameLayoutVisibility = ((needName) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        ObservableField<String> viewModelCustomerCompany = null;
                        if (viewModel != null) {
                            // read viewModel.customerCompany
                            viewModelCustomerCompany = viewModel.getCustomerCompany();
                        }
                        updateRegistration(6, viewModelCustomerCompany);
                        if (viewModelCustomerCompany != null) {
                            // read viewModel.customerCompany.get()
                            viewModelCustomerCompanyGet = viewModelCustomerCompany.get();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        ObservableField<PriceBean> viewModelTicket = null;
                        if (viewModel != null) {
                            // read viewModel.ticket
                            viewModelTicket = viewModel.getTicket();
                        }
                        // Watching id 7 tracks replacement of the ticket itself; the PriceBean
                        // read below is not watched.
                        updateRegistration(7, viewModelTicket);
                        PriceBean viewModelTicketGet = null;
                        if (viewModelTicket != null) {
                            // read viewModel.ticket.get()
                            viewModelTicketGet = viewModelTicket.get();
                        }
                    // read viewModel.ticket.get().isVip > 0
                    boolean ticketIsVip = (viewModelTicketGet != null ? viewModelTicketGet.getIsVip() : 0) > 0;
                    if((dirtyFlags & 0x3080L) != 0) {
                        if(ticketIsVip) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // Example: isVip 1 gives VISIBLE, while isVip 0, a negative value, a null
                    // ticket or no model give GONE; the result is applied to rootLayout.
                    ticketLayoutVisibility = ((ticketIsVip) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        ObservableField<String> viewModelCustomerCompanyPosition = null;
                        if (viewModel != null) {
                            // read viewModel.customerCompanyPosition
                            viewModelCustomerCompanyPosition = viewModel.getCustomerCompanyPosition();
                        }
                        updateRegistration(8, viewModelCustomerCompanyPosition);
                        if (viewModelCustomerCompanyPosition != null) {
                            // read viewModel.customerCompanyPosition.get()
                            viewModelCustomerCompanyPositionGet = viewModelCustomerCompanyPosition.get();
                        }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        ObservableField<String> viewModelCustomerId = null;
                        if (viewModel != null) {
                            // read viewModel.customerId
                            viewModelCustomerId = viewModel.getCustomerId();
                        }
                        updateRegistration(9, viewModelCustomerId);
                        if (viewModelCustomerId != null) {
                            // read viewModel.customerId.get()
                            viewModelCustomerIdGet = viewModelCustomerId.get();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        ObservableBoolean viewModelServiceCheckStatus = null;
                        if (viewModel != null) {
                            // read viewModel.mServiceCheckStatus
                            viewModelServiceCheckStatus = viewModel.getMServiceCheckStatus();
                        }
                        updateRegistration(10, viewModelServiceCheckStatus);
                        if (viewModelServiceCheckStatus != null) {
                            // read viewModel.mServiceCheckStatus.get()
                            viewModelServiceCheckStatusGet = viewModelServiceCheckStatus.get();
                        }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                        ObservableField<Boolean> viewModelNeedId = null;
                        if (viewModel != null) {
                            // read viewModel.needId
                            viewModelNeedId = viewModel.getNeedId();
                        }
                        updateRegistration(11, viewModelNeedId);
                    // read (viewModel.needId != null ? viewModel.needId.get() : null)
                    boolean needId = ViewDataBinding.safeUnbox(viewModelNeedId != null ? viewModelNeedId.get() : null);
                    if((dirtyFlags & 0x3800L) != 0) {
                        if(needId) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    idLayoutVisibility = ((needId) ? (View.VISIBLE) : (View.GONE));
                }
                // createOrderAction comes from a plain getter, not an observable, so it is read
                // only when the model is set or everything is invalidated; replacing it inside the
                // same model leaves the old click bound.
                if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                            // read viewModel.createOrderAction
                            viewModelCreateOrderAction = viewModel.getCreateOrderAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3080L) != 0) {
            // rootLayout's visibility follows ticket.isVip, not any of the need flags.
            this.rootLayout.setVisibility(ticketLayoutVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // customerCompany feeds nameInput, the same view whose listener writes back to
            // customerCompany.
            TextViewBindingAdapter.setText(this.nameInput, viewModelCustomerCompanyGet);
        }
        // Runs only when bit 13 is set, so the watchers and the checkbox listener are installed by
        // the constructor's invalidateAll and again on each later invalidateAll. setViewModel does
        // not reinstall them because the listeners read viewModel when they run.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, customerCompanyListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.serviceCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, customerIdListener);
            TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, customerNameListener);
            TextViewBindingAdapter.setTextWatcher(this.detailInput, null, null, null, customerCompanyPositionListener);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The box is set to false when there is no model or no status field, since the local
            // default is false.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelServiceCheckStatusGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelCustomerIdGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The toolbar binding receives this same model, and bindClick attaches
            // createOrderAction, which is null when there is no model.
            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.createOrderLayout, viewModelCreateOrderAction, false);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.eventTipsView, viewModelEventTipsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.nameLayout.setVisibility(nameLayoutVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.idLayout.setVisibility(idLayoutVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.companyNameLayout.setVisibility(companyNameLayoutVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.positionLayout.setVisibility(positionLayoutVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.idInput, viewModelCustomerNameGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.addressLabel, viewModelCustomerPhoneGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.detailInput, viewModelCustomerCompanyPositionGet);
        }
        // Runs the toolbar's pending bindings now, after it was given the model above, so the
        // include is refreshed within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: viewModel.customerPhone
        1: viewModel.eventTips
        2: viewModel.needCompanyName
        3: viewModel.customerName
        4: viewModel.needPosition
        5: viewModel.needName
        6: viewModel.customerCompany
        7: viewModel.ticket
        8: viewModel.customerCompanyPosition
        9: viewModel.customerId
        10: viewModel.mServiceCheckStatus
        11: viewModel.needId
        12: viewModel
        13: invalidate all
        14-15: needCompanyName false / true
        16-17: needId false / true
        18-19: needPosition false / true
        20-21: needName false / true
        22-23: ticket isVip false / true
    flag mapping end*/
}
