/*
 * Binds the contact-us screen to a ContactUsViewModel: two click commands, one on the service-call
 * text and one on the card-code layout, plus an included toolbar that receives the same model. No
 * observable fields are watched, so the dirty mask changes only through setModel (bit 0x1) and
 * invalidateAll (bit 0x2). executeBindings clears the mask under the lock, reads both commands
 * when either bit is set, binds them, and then runs the toolbar's own pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.setting.ContactUsViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class ContactUsBindingImpl extends ContactUsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are bound views, 3 is the included toolbar, and 4 and
        // 5 are found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,new String[]{"layout_toolbar"},new int[]{3},new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Keys are raw resource ids; slots 4 and 5 become titleText and backImage in the
        // constructor.
        sViewsWithIds.put(2131363819, 4);
        sViewsWithIds.put(2131363427, 5);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView callServiceText;
    public final GeneralRoundLinearLayout saveCardCodeLayout;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout observes no ObservableField, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through it.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callServiceText = (TextView) bindings[1];
        this.callServiceText.setTag(null);
        this.saveCardCodeLayout = (GeneralRoundLinearLayout) bindings[2];
        this.saveCardCodeLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and requests the first pass, so both click commands are
        // bound from the start.
        invalidateAll();
    }

    public final LayoutToolbarBinding toolbarBinding;

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's mask or the included toolbar's own state is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the invalidate-all bit. It is inside the 0x3 mask in executeBindings(), so both actions and
            // the toolbar are refreshed.
            mDirtyFlags = 2;
        }
        // The toolbar has its own mask, so it is invalidated separately before the shared rebind
        // request.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields every call falls through to false, so no rebind is ever
        // requested from here.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setModel call during the pass sets the bit again
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.selrovia.zhdd.module.mine.setting.ContactUsViewModel model = this.model;
        // model.callServiceAction
        BindingCommand modelCallServiceAction = null;
        // model.saveCardCodeAction
        BindingCommand modelSaveCardCodeAction = null;

        // Both commands are read together; a null model leaves both null, and those nulls are
        // passed to bindClick.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.callServiceAction
                    modelCallServiceAction = model.getCallServiceAction();
                    // read model.saveCardCodeAction
                    modelSaveCardCodeAction = model.getSaveCardCodeAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(model);
            TextBinding.bindClick(this.callServiceText, modelCallServiceAction, false);
            TextBinding.bindClick(this.saveCardCodeLayout, modelSaveCardCodeAction, false);
        }
        // Processes the toolbar's pending changes inside this pass, after the model has been
        // handed to it.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Sets bit 0x1, which is in the only mask executeBindings() checks.
     */
    public void setModel(ContactUsViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable; any other id returns false, and a value that is not a
        // ContactUsViewModel throws ClassCastException.
        if (9 == variableId) {
            setModel((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
