/*
 * Wires the moment child layout into a seventeen-slot bindings array and binds one click: the
 * image view in slot 1 receives the view model's toTopAction command. mapBindings fills slots 2 to
 * 16 from sViewsWithIds, and the constructor hands fifteen of them to the base in its parameter
 * order while keeping the root and the image view itself. setViewModel or invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings reads and clears the flags under a lock, then
 * passes the command to TextBinding.bindClick.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MomentChildBindingImpl extends MomentChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the constructor reads; for example, this first
        // entry fills slot 2, which becomes stateContainer, and the entry for slot 10 becomes
        // secondStateContainer.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.container, 2);
        sViewsWithIds.put(2131362770, 3);
        sViewsWithIds.put(2131363323, 4);
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131361908, 6);
        sViewsWithIds.put(2131361968, 7);
        sViewsWithIds.put(2131363784, 8);
        sViewsWithIds.put(2131363270, 9);
        sViewsWithIds.put(2131363304, 10);
        sViewsWithIds.put(2131363489, 11);
        sViewsWithIds.put(2131362531, 12);
        sViewsWithIds.put(2131363756, 13);
        sViewsWithIds.put(2131362194, 14);
        sViewsWithIds.put(2131362249, 15);
        sViewsWithIds.put(2131363789, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView toTopImageView;

    public MomentChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 the tagged image view, and 2 to 16 the fifteen ids
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public MomentChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 6 is the first argument, appBarLayout, and
        // slot 2 the third, stateContainer. A change on either side must be checked against the
        // other.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[7]
            , (com.zy.multistatepage.MultiStateContainer) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zhdd.shape.layout.ShapeFrameLayout) bindings[12]
            , (com.zhdd.shape.layout.ShapeRecyclerView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (com.zy.multistatepage.MultiStateContainer) bindings[10]
            , (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toTopImageView = (android.widget.ImageView) bindings[1];
        // Clears the binding tag used to find the image view, so it does not stay on the view.
        this.toTopImageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 folds into 0x2; both pass the 0x3
                // test in executeBindings.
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
        // Only id 9 is recognised; anything else returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.sub2.moment.MomentChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrovia.zhdd.module.find.sub2.moment.MomentChildViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable is registered and this
        // never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing in one locked step keeps a bit set concurrently for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.find.sub2.moment.MomentChildViewModel viewModel = this.viewModel;
        app.binding.command.BindingCommand viewModelToTopActionAndroidViewViewOnClickListenerCommand = null;
        // For example, flags of 0x1 after setViewModel give 0x1 & 0x3 = 0x1, so the click is
        // rebound; flags of 0 skip rebinding entirely.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves the command null, and bindClick receives null for the image
            // view.
            if (viewModel != null) {
                // read viewModel.toTopAction
                viewModelToTopActionAndroidViewViewOnClickListenerCommand = viewModel.getToTopAction();
            }


            if ((dirtyFlags & 0x3L) != 0) {

                app.binding.text.TextBinding.bindClick(this.toTopImageView, viewModelToTopActionAndroidViewViewOnClickListenerCommand, false);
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
