/*
 * Binds the personal download code layout to a PersonalDownloadCodeViewModel. mapBindings fills
 * five slots, and the constructor passes the code image and container to the superclass while
 * keeping the toolbar binding, the root and a second image found by tag. setViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings clears them, gives
 * the toolbar the view model, binds its share code command as the second image's click, and then
 * runs the toolbar's bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PersonalDownloadCodingImpl extends PersonalDownloadCoding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes layout_toolbar at slot 2, slot 1 is the tagged image, and slots 3 and 4
        // come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362334, 3);
        sViewsWithIds.put(2131362333, 4);
    }
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final ImageView codeImage2;

    public PersonalDownloadCodingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonalDownloadCodingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes codeImage and slot 3 the container layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.toolbarBinding = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // codeImage2 is a different view from the superclass's codeImage in slot 4, and only
        // codeImage2 gets the click binding.
        this.codeImage2 = (android.widget.ImageView) bindings[1];
        this.codeImage2.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 (field initializers ran after super) and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled. Another id returns false, and a value of the wrong type throws at
        // the cast.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Keeps a pending 0x2, so the flags may become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock; later changes set bits for the next pass.
            mDirtyFlags = 0;
        }
        app.binding.command.BindingCommand viewModelShareCodeAction = null;
        com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the command null for bindClick.
                if (viewModel != null) {
                    // read viewModel.shareCodeAction
                    viewModelShareCodeAction = viewModel.getShareCodeAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            app.binding.text.TextBinding.bindClick(this.codeImage2, viewModelShareCodeAction, false);
        }
        // Runs after the toolbar got the view model, so it binds the current one.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
