/*
 * Binds the phone-login layout. mapBindings fills five slots: slot 1 with the inflated title bar
 * and slots 2 to 4 with views looked up by id, which the constructor passes to the superclass in
 * its parameter order. Only the send view's click depends on data. It is rewired in
 * executeBindings whenever the listener bit 0x1 or the full-invalidate bit 0x2 is pending. Dirty
 * bits are read and cleared in one synchronized block, so a change that arrives during a bind is
 * kept for the next pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.UserLoginActivity;

/**
 * Slots: 0 the root, 1 the included title bar, 2 to 4 the views found by id. The listener's
 * clickSend is the send button's click.
 */
public class ActivityUserLoginBindingImpl extends ActivityUserLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Maps each view id to its slot, so mapBindings stores cbXy in slot 2, etPhone in 3 and
        // tvSend in 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbXy, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.tvSend, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (EditText) bindings[3]
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlayTitleBar);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first bind, so the send view's click is bound,
        // to null, even if setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rlayTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return rlayTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false: setting by variable id never stores the listener, only setListener does.
        return false;
    }

    @Override
    public void setListener(@Nullable UserLoginActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings instead of binding at once; repeated calls before it runs only
        // OR in the same bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLoginActivity.EventListener listener = mListener;

        // With 0x2 from invalidateAll, 0x2 & 0x3 = 0x2, so this branch runs even before any
        // listener exists.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSend.setOnClickListener(listener == null ? null : listener::clickSend);
        }
        executeBindingsOn(rlayTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
