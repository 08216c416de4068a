/*
 * Binds a ChooseTemplateViewModel to a layout with a banner, a title text, a circle indicator, a
 * round layout and an included toolbar binding. The constructor maps the view tree into a six-slot
 * array, stores the views, and calls invalidateAll so that the first executeBindings runs every
 * branch. setViewModel, and any change to the view model's templateIndex field, set bits in
 * mDirtyFlags and ask for a rebind. executeBindings reads and clears those bits under a lock. It
 * then writes the template index into the title text, a click command onto the round layout and
 * the view model into the toolbar, and finally runs the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.micweb.template.ChooseTemplateViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class ChooseTemplateBindinngImpl extends ChooseTemplateBindinng  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container, and slots 1 and 2 hold the title text and the round
        // layout. Slot 3 holds the included toolbar binding, and slots 4 and 5 hold the views
        // found through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes the layout named layout_toolbar, and its binding lands in slot 3,
        // which becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {3}, 
            new int[] {2131558887});
        // Views looked up by id go to slot 4, passed to the base class as the Banner, and slot 5,
        // passed as the CircleIndicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361964, 4);
        sViewsWithIds.put(2131363110, 5);
    }
    // views
    public final LinearLayout container;
    public final GeneralRoundLinearLayout roundLayout;
    public final LayoutToolbarBinding mboundView0;

    public ChooseTemplateBindinngImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChooseTemplateBindinngImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the templateIndex observable, registered at local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (Banner) bindings[4]
            , (TextView) bindings[1]
            , (CircleIndicator) bindings[5]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.roundLayout = (GeneralRoundLinearLayout) bindings[2];
        this.roundLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which passes both the mask-7 and mask-6 tests, so the first
        // pass binds the title, the click and the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or if the included toolbar still has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops the 0x1 and 0x2 bits; the 0x4 bit alone is
            // enough because every branch tests a mask that contains it.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, as the view model; any other id returns false and
        // changes nothing.
        if (9 == variableId) {
            setViewModel((ChooseTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTemplateIndex((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change of the whole field value) marks bit 0x1; other property ids are
     * ignored and return false.
     */
    public final boolean onChangeTemplateIndex(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Marks bit 0x2 and requests a rebind; the views are updated later in executeBindings, not
     * here.
     */
    public void setViewModel(ChooseTemplateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseTemplateViewModel viewModel = this.mViewModel;
        String viewModelTemplateIndexGet = null;
        ObservableField<String> viewModelTemplateIndex = null;
        BindingCommand viewModelConfirmAction = null;

        // Mask 7 covers the field change (0x1), the new view model (0x2) and invalidateAll (0x4).
        // Example: only templateIndex changed, so 1 & 7 = 1 and the title is refreshed, while 1 &
        // 6 = 0 skips the click and toolbar work.
        long dirtyFlagsAndViewModelNull = dirtyFlags & 7L;
        if (dirtyFlagsAndViewModelNull != 0) {


            if (((dirtyFlags & 6L) != 0)) {
                    if (mViewModel != null) {
                        // read viewModel::confirmAction
                        viewModelConfirmAction = mViewModel.getConfirmAction();
                    }
            }
            if (mViewModel != null) {
                // read viewModel.templateIndex
                viewModelTemplateIndex = mViewModel.getTemplateIndex();
            }
                // Moves the listener at local id 0 to the current templateIndex field, or drops it
                // when that is null, so later set() calls on the new field raise bit 0x1.
                updateRegistration(0, viewModelTemplateIndex);
            if (viewModelTemplateIndex != null) {
                viewModelTemplateIndexGet = viewModelTemplateIndex.get();
            }
        }
        if (dirtyFlagsAndViewModelNull != 0) {

            // When the view model or its field is null, the title text is set to null.
            TextViewBindingAdapter.setText(this.titleText, viewModelTemplateIndexGet);
        }
        if ((dirtyFlags & 6L) != 0) {

            this.mboundView0.setViewModel(mViewModel);
            TextBinding.bindClick(this.roundLayout, viewModelConfirmAction, false);
        }
        // Runs even when no bit of this binding was set, so the toolbar's own changes still reach
        // its views.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
