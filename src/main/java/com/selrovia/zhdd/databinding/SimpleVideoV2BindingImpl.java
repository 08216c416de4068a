/*
 * Binds a layout whose root LinearLayout holds a SuperPlayerView. The constructor finds both views
 * once through mapBindings and hands the player to the base class. The view model is stored, but
 * no view reads it. The dirty flags only record whether a rebind is pending, and executeBindings
 * just clears them.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

public class SimpleVideoV2BindingImpl extends SimpleVideoV2Binding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The player's id fills slot 1 and the root takes slot 0, which is why mapBindings is
        // asked for two slots and no include table is needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.video_player, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public SimpleVideoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SimpleVideoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.liteav.superplayer.SuperPlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that the view has been found, before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses and stands for a full refresh;
                // executeBindings has nothing to push, so it only zeroes the flags.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false so the caller knows the variable is
        // not handled here.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.video.SimpleVideoV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.video.SimpleVideoV2ViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
