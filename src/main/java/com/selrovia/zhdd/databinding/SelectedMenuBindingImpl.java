/*
 * Binds the menu-selection layout: an included toolbar binding, a name text view, a check-all row
 * and a download row each get a click command from SelectedMenuViewModel. setViewModel() marks bit
 * 0x1 and requests a rebind. executeBindings() then reads the three commands, passes the view
 * model to the toolbar and attaches the commands with TextBinding.bindClick. invalidateAll() and
 * hasPendingBindings() also forward to the toolbar binding, so the included layout is rebuilt and
 * checked together with this one.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.select.SelectedMenuViewModel;
import com.zhdd.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class SelectedMenuBindingImpl extends SelectedMenuBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slot 4 is filled by the included toolbar layout rather than a plain
        // view, and that layout is included inside the view at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {4}
            , new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by view id alone and become the title view and the menu list in
        // the base class.
        sViewsWithIds.put(2131362771, 5);
        sViewsWithIds.put(2131362335, 6);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final LinearLayout checkAllLayout;
    public final ShapeLinearLayout downloadLayout;
    public final LayoutToolbarBinding layoutToolbar;
    /**
     * Starts at -1 so pending work is reported until the constructor's invalidateAll() sets it to
     * 2.
     */
    public long mDirtyFlags = -1L;

    public SelectedMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public SelectedMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[4];
        // Registers the toolbar as a child of this binding; executeBindings() later runs the
        // toolbar's bindings through executeBindingsOn().
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.checkAllLayout = (LinearLayout) bindings[2];
        this.checkAllLayout.setTag(null);
        this.downloadLayout = (ShapeLinearLayout) bindings[3];
        this.downloadLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel() call that
            // arrives during binding sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectedMenuViewModel viewModel = this.viewModel;
        BindingCommand downloadAction = null;
        // Mask 0x3 covers the view-model bit 0x1 and the bit 0x2 set by invalidateAll(); either one rebinds
        // all three actions.
        long viewModelDirty = dirtyFlags & 0x3L;
        BindingCommand realDownloadAction;
        BindingCommand allCheckAction;
        // A null view model leaves all three commands null, and null is then what bindClick
        // receives for each row.
        if (viewModelDirty != 0 && viewModel != null) {
            downloadAction = viewModel.getDownloadAction();
            realDownloadAction = viewModel.getRealDownloadAction();
            allCheckAction = viewModel.getAllCheckAction();
        } else {
            realDownloadAction = null;
            allCheckAction = null;
        }
        if (viewModelDirty != 0) {
            this.layoutToolbar.setViewModel(viewModel);
            // nameView gets the plain download command, while downloadLayout gets the separate
            // real-download command.
            TextBinding.bindClick(this.nameView, downloadAction, false);
            TextBinding.bindClick(this.checkAllLayout, allCheckAction, false);
            TextBinding.bindClick(this.downloadLayout, realDownloadAction, false);
        }
        // Runs the toolbar's own pending bindings on every pass, even when this binding had no
        // dirty bits.
        executeBindingsOn(this.layoutToolbar);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the toolbar as well, so both layouts rebind on the next pass.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {

                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if(this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 routes to setViewModel(). Other ids return false and change nothing.
        if (9 == variableId) {
            setViewModel ((SelectedMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SelectedMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings() read all actions from the new view model.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about id 9, then schedules executeBindings() through
        // requestRebind().
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
