/*
 * Binds a TicketFactoryViewModel both ways to a ticket form. Four edit fields show the view
 * model's TicketName, TicketNum, TicketPrice and TicketContent strings, and
 * InverseBindingListeners write typed text back into them; the Edit flag sets the fields' enabled
 * state and the delete view's visibility, and two commands go to the create and delete views.
 * setViewModel marks bit 0x20, invalidateAll bit 0x40, and five registered observables mark 0x1 to
 * 0x10 through onFieldChange. executeBindings takes and clears the bits under the lock, re-reads
 * the values whose masks overlap them, writes only the matching views and ends by running the
 * included toolbar.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.BR;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel;
import com.selrovia.zhdd.widget.SwitchButton;

import app.binding.command.BindingCommand;

public class TicketFactoryBindingImpl extends TicketFactoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 to 6 hold views written here or in the base, 7 holds the toolbar
        // included under the root, and 8 to 15 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {2131558887});
        // The id-only views all go to the base class and receive no bindings in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.ticketTitleView, 9);
        sViewsWithIds.put(R.id.ticketDeleteSwitch, 10);
        sViewsWithIds.put(R.id.ticketContentSwitch, 11);
        sViewsWithIds.put(R.id.ticketEditSwitch, 12);
        sViewsWithIds.put(R.id.ticketPriceSwitch, 13);
        sViewsWithIds.put(R.id.ticketNumSwitch, 14);
        sViewsWithIds.put(R.id.ticketDeleteImg, 15);
    }
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout rootLayout4;
    public final TextView ticketCreateView;
    public final TextView ticketDeleteView;
    public final EditText ticketNameEdit;

    public TicketFactoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TicketFactoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local ids 0 to 4 in onFieldChange.
        // Each cast must fit the slot layout; for example, slot 3 becomes ticketNumEdit and slot 2
        // becomes ticketPriceEdit.
        super(bindingComponent, root, 5
            , (SwitchButton) bindings[15]
            , (LinearLayout) bindings[8]
            , (SwitchButton) bindings[12]
            , (SwitchButton) bindings[10]
            , (SwitchButton) bindings[13]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (TextView) bindings[9]
            , (SwitchButton) bindings[11]
            , (SwitchButton) bindings[14]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout4 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout4.setTag(null);
        this.ticketCreateView = (TextView) bindings[6];
        this.ticketCreateView.setTag(null);
        this.ticketDeleteView = (TextView) bindings[5];
        this.ticketDeleteView.setTag(null);
        this.ticketNameEdit = (EditText) bindings[1];
        this.ticketNameEdit.setTag(null);
        this.ticketNumEdit.setTag(null);
        this.ticketPriceEdit.setTag(null);
        this.ticketContentEdit.setTag(null);
        setRootTag(root);
        // Runs after the field initializer and sets mDirtyFlags to 0x40, so the first pass reads
        // every value and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either a bit set here, read under the lock, or the toolbar's own pending
        // bindings.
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
            // 0x40 is in every read mask and is the only bit that attaches the text watchers, so
            // watchers are reinstalled on invalidation but not on a view-model change.
            mDirtyFlags = 0x40L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTicketNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTicketPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTicketName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTicketContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TicketFactoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks a bit and returns true only for BR._all, the id an ObservableField reports when set.
     * Bit 0x4 falls only in masks 0x7f and 0x64, so an Edit change updates the enabled states and
     * the delete view's visibility and nothing else.
     */
    public final boolean onChangeViewModelEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only in masks 0x7f and 0x70, so only ticketContentEdit's text is rewritten.
     */
    public final boolean onChangeViewModelTicketContent(androidx.databinding.ObservableField<java.lang.String> ViewModelTicketContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketNum = null;
        java.lang.String viewModelTicketPriceGet = null;
        com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel viewModel = this.viewModel;
        java.lang.String viewModelTicketNumGet = null;
        int viewModelEditGetViewVISIBLEViewGone8 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEdit = null;
        java.lang.Boolean viewModelEditGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketName = null;
        java.lang.String viewModelTicketNameGet = null;
        java.lang.String viewModelTicketContentGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketContent = null;
        BindingCommand viewModelTicketCreateAction = null;
        BindingCommand viewModelTicketDeleteAction = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Slot 0 re-registers TicketNum so that later sets reach onFieldChange, then reads it;
            // a null view model or field leaves the text null.
            if ((dirtyFlags & 0x61L) != 0) {

                    viewModelTicketNum = null;

                    if (viewModel != null) {
                        // read viewModel.TicketNum
                        viewModelTicketNum = viewModel.getTicketNum();
                    }
                    updateRegistration(0, viewModelTicketNum);


                    if (viewModelTicketNum != null) {
                        // read viewModel.TicketNum.get()
                        viewModelTicketNumGet = viewModelTicketNum.get();
                    }
            }
            // The commands depend only on the view model, so only bits 0x20 and 0x40 re-read them;
            // they stay null when the view model is null.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.TicketDeleteAction
                        viewModelTicketDeleteAction = viewModel.getTicketDeleteAction();
                        // read viewModel.TicketCreateAction
                        viewModelTicketCreateAction = viewModel.getTicketCreateAction();
                    }
            }
            // Slot 1 follows the same pattern for TicketPrice.
            if ((dirtyFlags & 0x62L) != 0) {



                    viewModelTicketPrice = null;

                    if (viewModel != null) {
                        // read viewModel.TicketPrice
                        viewModelTicketPrice = viewModel.getTicketPrice();
                    }
                    updateRegistration(1, viewModelTicketPrice);


                    if (viewModelTicketPrice != null) {
                        // read viewModel.TicketPrice.get()
                        viewModelTicketPriceGet = viewModelTicketPrice.get();
                    }
            }
            // Slot 2 holds the Edit flag, which drives enabled state and visibility rather than
            // text.
            if ((dirtyFlags & 0x64L) != 0) {



                    viewModelEdit = null;

                    if (viewModel != null) {
                        // read viewModel.Edit
                        viewModelEdit = viewModel.getEdit();
                    }
                    updateRegistration(2, viewModelEdit);


                    if (viewModelEdit != null) {
                        // read viewModel.Edit.get()
                        viewModelEditGet = viewModelEdit.get();
                    }


                    // safeUnbox reads a null Edit as false. The variable first picks VISIBLE or
                    // GONE, then is overwritten with its negation, which is the value the four
                    // fields' enabled state receives. Example: Edit true shows the delete view and
                    // disables the fields; Edit false or null sets the delete view to GONE and
                    // enables them.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0 = ViewDataBinding.safeUnbox(viewModelEditGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.Edit.get() ? View.VISIBLE : View.GONE
                    viewModelEditGetViewVISIBLEViewGone8 = (androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0) ? View.VISIBLE : View.GONE;
                    // read viewModel.Edit.get() ? false : true
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0);
            }
            // Slots 3 and 4 repeat the pattern for TicketName and TicketContent.
            if ((dirtyFlags & 0x68L) != 0) {

                    viewModelTicketName = null;

                    if (viewModel != null) {
                        // read viewModel.TicketName
                        viewModelTicketName = viewModel.getTicketName();
                    }
                    updateRegistration(3, viewModelTicketName);


                    if (viewModelTicketName != null) {
                        // read viewModel.TicketName.get()
                        viewModelTicketNameGet = viewModelTicketName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    viewModelTicketContent = null;

                    if (viewModel != null) {
                        // read viewModel.TicketContent
                        viewModelTicketContent = viewModel.getTicketContent();
                    }
                    updateRegistration(4, viewModelTicketContent);


                    if (viewModelTicketContent != null) {
                        // read viewModel.TicketContent.get()
                        viewModelTicketContentGet1 = viewModelTicketContent.get();
                    }
            }
        }
        // The toolbar and both click commands change only with the view model or on invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.ticketDeleteView, viewModelTicketDeleteAction, false);
            TextBinding.bindClick(this.ticketCreateView, viewModelTicketCreateAction, false);
        }
        // One value feeds all four setEnabled calls, so the fields are enabled or disabled
        // together, opposite to whether the delete view is shown.
        if ((dirtyFlags & 0x64L) != 0) {

            this.ticketNameEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0);
            this.ticketDeleteView.setVisibility(viewModelEditGetViewVISIBLEViewGone8);
            this.ticketNumEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0);
            this.ticketPriceEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0);
            this.ticketContentEdit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEditGet0);
        }
        // Text writes follow the read masks, so a field is rewritten only when its value was just
        // re-read.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.ticketNameEdit, viewModelTicketNameGet);
        }
        // Only an invalidateAll pass, including the constructor's, attaches the watchers; each one
        // calls its InverseBindingListener on text changes, which copies the text into the view
        // model.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.ticketNameEdit, null, null, null, ticketNameedittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ticketNumEdit, null, null, null, ticketNumedittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ticketPriceEdit, null, null, null, ticketPriceedittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ticketContentEdit, null, null, null, ticketContentedittextAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.ticketNumEdit, viewModelTicketNumGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.ticketPriceEdit, viewModelTicketPriceGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.ticketContentEdit, viewModelTicketContentGet1);
        }
        // Runs the toolbar's pending bindings last, after it received the view model above.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    /**
     * Bit 0x8 falls only in masks 0x7f and 0x68, so only ticketNameEdit's text is rewritten.
     */
    public final boolean onChangeViewModelTicketName(androidx.databinding.ObservableField<java.lang.String> ViewModelTicketName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 falls in masks 0x7f and 0x61, so only ticketNumEdit's text is rewritten.
     */
    public final boolean onChangeViewModelTicketNum(androidx.databinding.ObservableField<java.lang.String> ViewModelTicketNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in masks 0x7f and 0x62, so only ticketPriceEdit's text is rewritten.
     */
    public final boolean onChangeViewModelTicketPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelTicketPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the scheduled pass re-read every value and hand the new view model to the
     * toolbar. The inverse listeners read this field on each change, so they write to the new view
     * model right away.
     */
    public void setViewModel(TicketFactoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll; after construction, each
     * read and change holds this object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.TicketNum
        flag 1 (0x2L): viewModel.TicketPrice
        flag 2 (0x4L): viewModel.Edit
        flag 3 (0x8L): viewModel.TicketName
        flag 4 (0x10L): viewModel.TicketContent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.Edit.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.Edit.get() ? View.VISIBLE : View.GONE
    flag mapping end*/

    public InverseBindingListener ticketNameedittextAndroidTextAttrChanged = new InverseBindingListener() {
        // Copies the name field's text into TicketName; with a null view model or field, the typed
        // text is not stored. When the value changes, the set marks bit 0x8 through onFieldChange,
        // so the next pass sets the same text back, which setText skips because the content
        // matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.TicketName.get()
            //         is viewModel.TicketName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TicketFactoryBindingImpl.this.ticketNameEdit);
            // localize variables for thread safety
            // viewModel.TicketName
            androidx.databinding.ObservableField<java.lang.String> viewModelTicketName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel viewModel = TicketFactoryBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTicketName = viewModel.getTicketName();

                if (viewModelTicketName != null) {
                    viewModelTicketName.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from ticketNumEdit into TicketNum, which marks bit 0x1.
     */
    public InverseBindingListener ticketNumedittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.TicketNum.get()
            //         is viewModel.TicketNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TicketFactoryBindingImpl.this.ticketNumEdit);
            // localize variables for thread safety
            // viewModel.TicketNum
            androidx.databinding.ObservableField<java.lang.String> viewModelTicketNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel viewModel = TicketFactoryBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTicketNum = viewModel.getTicketNum();

                if (viewModelTicketNum != null) {
                    viewModelTicketNum.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from ticketPriceEdit into TicketPrice, which marks bit 0x2.
     */
    public InverseBindingListener ticketPriceedittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.TicketPrice.get()
            //         is viewModel.TicketPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TicketFactoryBindingImpl.this.ticketPriceEdit);
            // localize variables for thread safety
            // viewModel.TicketPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelTicketPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel viewModel = TicketFactoryBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTicketPrice = viewModel.getTicketPrice();

                if (viewModelTicketPrice != null) {
                    viewModelTicketPrice.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from ticketContentEdit into TicketContent, which marks bit 0x10.
     */
    public InverseBindingListener ticketContentedittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.TicketContent.get()
            //         is viewModel.TicketContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(TicketFactoryBindingImpl.this.ticketContentEdit);
            // localize variables for thread safety
            // viewModel.TicketContent
            androidx.databinding.ObservableField<java.lang.String> viewModelTicketContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel viewModel = TicketFactoryBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTicketContent = viewModel.getTicketContent();

                if (viewModelTicketContent != null) {
                    viewModelTicketContent.set(((java.lang.String)callbackArg_0));
                }
            }
        }
    };
}
