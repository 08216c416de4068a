/*
 * Connects a personal VIP layout to a PersonalVipViewModel, and its one bound behaviour is sending
 * clicks on the card layout to the view model's open action. Calling setViewModel or invalidateAll
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and rebinds the click when either bit is set. No observable field is
 * tracked, so onFieldChange always reports no change.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.lead.PersonalVipViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class PersonalVipBindingImpl extends PersonalVipBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; the constructor
     * reads slots 2 to 4 from here.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362697, 2);
        viewsWithIds.put(2131362931, 3);
        viewsWithIds.put(2131361994, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCard;

    public PersonalVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 5-slot array: slots 0 and 1 are the two
        // constraint layouts, and slots 2 to 4 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public PersonalVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once the reference is held in a
        // field.
        this.layoutRoot.setTag(null);
        this.layoutCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutCard.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings applies the click binding even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which setViewModel and invalidateAll can write between
        // binding passes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidate bit (0x2); executeBindings' 0x3 mask
                // includes it, so everything is rebound.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false so the caller knows the
        // variable was not set.
        if (9 == variableId) {
            setViewModel((PersonalVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PersonalVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view model change for the 0x3 mask in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change arriving during this pass sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalVipViewModel viewModel = this.mViewModel;
        BindingCommand openPersonalVipAction = null;

        // 0x3 is the view model bit plus the invalidate bit; for example, after setViewModel flags
        // are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // Reads the mViewModel field; with no view model the action stays null and null is
                // what gets bound.
                if (mViewModel != null) {
                    // read viewModel.openPersonalVipAction
                    openPersonalVipAction = mViewModel.getOpenPersonalVipAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.bindClick(this.layoutCard, openPersonalVipAction, false);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
