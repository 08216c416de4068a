/*
 * Binds one click: the image view in slot 1 receives the view model's changeLabelAction command.
 * mapBindings fills four slots, with slots 2 and 3 taken from sViewsWithIds, and the constructor
 * passes those to the base as the magic indicator and the view pager. setViewModel and
 * invalidateAll mark mDirtyFlags and request a rebind, and executeBindings reads the command and
 * applies it through TextBinding.bindClick.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MomentBindingImpl extends MomentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the image view, is not in sViewsWithIds, so mapBindings finds it by its binding
        // tag; only slots 2 and 3 come from this table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363270, 2);
        sViewsWithIds.put(2131362089, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag that mapBindings used to locate the image view.
        this.imageView.setTag(null);
        setRootTag(root);
        // The field initializer leaves the flags at all ones; this call replaces them with 0x2, so
        // the first bind passes the 0x3 check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.sub1.MomentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrovia.zhdd.module.find.sub1.MomentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model under the lock that executeBindings also holds.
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
            // Reading and clearing in one locked step keeps a bit set by a concurrent setViewModel
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.find.sub1.MomentViewModel viewModel = this.viewModel;
        app.binding.command.BindingCommand viewModelChangeLabelActionAndroidViewViewOnClickListenerCommand = null;
        // A new view model (0x1) and a full invalidate (0x2) both fall inside 0x3; for example,
        // flags 0x2 & 0x3 = 0x2, so the click is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the command stays null, and bindClick is given null for the
            // image view.
            if (viewModel != null) {
                // read viewModel.changeLabelAction
                viewModelChangeLabelActionAndroidViewViewOnClickListenerCommand = viewModel.getChangeLabelAction();
            }


            if ((dirtyFlags & 0x3L) != 0) {

                app.binding.text.TextBinding.bindClick(this.imageView, viewModelChangeLabelActionAndroidViewViewOnClickListenerCommand, false);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
