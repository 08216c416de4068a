/*
 * Binds an upload screen's layout to an UploadViewModel. The constructors collect the inflated
 * views into a six-slot array. Setting the view model or calling invalidateAll marks bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, hands the view model to the included toolbar binding, attaches the view model's post
 * command as the cover image's click handler, and last runs the toolbar's own pending bindings.
 * Bit 0x1 marks a new view model and 0x2 a full refresh; no observable field is watched, so
 * onFieldChange never reports a change.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class UpLoadBindingImpl extends UpLoadBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots matches the count given to mapBindings; only the root in slot 0 holds an
        // include, and the toolbar binding it yields lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry ids but no expressions get fixed slots 3 to 5 so the constructor can
        // pass them to the base class.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.tabLayout, 3);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.container, 4);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.upLoadList, 5);
    }
    // views
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView coverImage;

    public UpLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UpLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        // Marks the toolbar as contained, so its own rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x2 alone already passes the 0x3 test
                // in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.upload.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.find.upload.UploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps a full-refresh bit that may still be pending.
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
        // Snapshot and clear under the lock, so a bit set by another thread while binding runs is
        // kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelPostAction = null;
        com.selrovia.zhdd.module.find.upload.UploadViewModel viewModel = this.mViewModel;
        // 0x3 covers a new view model and a full refresh; after setViewModel the flags are 0x1,
        // 0x1 & 0x3 is nonzero, so the toolbar and the click are both rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the command stays null, and that null is still passed to
                // bindClick.
                if (mViewModel != null) {
                    // read viewModel.postAction
                    viewModelPostAction = mViewModel.getPostAction();
                }
                this.layoutToolbar.setViewModel(mViewModel);
                TextBinding.bindClick(this.coverImage, viewModelPostAction, false);
        }
        // Runs after the toolbar received the view model above, so its pending work uses the new
        // model.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
