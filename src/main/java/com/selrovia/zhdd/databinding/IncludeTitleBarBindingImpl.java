/*
 * Implements the title bar binding by locating its views once and keeping a single dirty flag. The
 * constructor maps the root and three ids into a four-slot array and hands them to the base class.
 * It then marks the binding dirty so a rebind is requested. No variables or observed fields exist
 * here, so executeBindings only clears the flag and hasPendingBindings reports true until that
 * happens.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map assigns each child id its slot in the bindings array, and slot 0 is left for
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLeft, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvRight, 3);
    }

    public IncludeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 4 slots: the root at index 0 and the ids above at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the id map rather than parameter order: tvLeft is slot 1, tvRight
        // slot 3 and tvTitle slot 2. They land in the base constructor's left, right, title
        // parameters.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag stores this binding on the view, which is
        // how a later bind on that view finds it.
        this.rlayTitleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor runs this after the field initializer, so the flag becomes 1 and
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // Any variable id is accepted and nothing is stored, because executeBindings writes
        // nothing to the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values there is nothing to apply, and clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
