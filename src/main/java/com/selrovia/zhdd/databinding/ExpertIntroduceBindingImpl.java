/*
 * Binds the expert introduction layout: the root comes from slot 0, and the player and two text
 * views come from slots 1 to 3 by id. No expression reads anything, so the binding's only state is
 * the dirty word. invalidateAll sets it to 0x2 and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings zeroes it. setViewModel keeps the model for other
 * code to read but marks nothing dirty and requests no rebind.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

/**
 * The expert introduction layout has no binding expressions, so this class only resolves the player and the two texts.
 */
public class ExpertIntroduceBindingImpl extends ExpertIntroduceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_player, 1);
        sViewsWithIds.put(R.id.expertIntroduceTv, 2);
        sViewsWithIds.put(R.id.lableIntroduceTv, 3);
    }
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExpertIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpertIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selrovia.zhdd.module.player.ZddVideoCustomPlayer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared once the root has been resolved.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x2 is the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id the host passes through getBindingVariable.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.expert.details.child.ExpertIntroduceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovia.zhdd.module.expert.details.child.ExpertIntroduceViewModel ViewModel) {
        // Only stores the reference. No expression in this layout reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to write to the views. Clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
