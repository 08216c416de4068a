/*
 * Wires the me screen layout to its listener. The constructor maps the inflated tree into eight
 * slots, keeps the three clickable rows and registers the title bar as a contained binding.
 * setListener marks a dirty bit and requests a rebind. executeBindings then reads the bits, and
 * when the listener bit or the full-refresh bit is set, it points each row's click at the matching
 * listener method, or clears it while the listener is null. The title bar is invalidated, queried
 * and executed together with this binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.fragment.MeFragment;

/**
 * Slots: 0 the root, 1 the included title bar, 2 to 4 the rows tagged binding_N, 5 to 7 the views
 * found by id. Clicks go to the listener: clickHB on row 2, clickAboutUs on row 3, clickSetting
 * on row 4.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching the count passed to mapBindings; slot 1, under root slot 0, is
        // filled by inflating include_title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.tvCompanyName, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that located this view during mapping; the three rows below are cleared
        // the same way.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the title bar binding to this one, so it is invalidated and executed with it.
        setContainedBinding(this.rlayTitleBar);
        setRootTag(root);
        // Marks everything dirty, so the first bind sets the row clicks, or clears them while no
        // listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every row is rebound.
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
        // Pending if either this binding or the title bar still has work.
        return rlayTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable id, so the listener can only be set through setListener.
        return false;
    }

    @Override
    public void setListener(@Nullable MeFragment.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear in one locked step; a listener set after this point raises a new
            // bit and asks for a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeFragment.EventListener listener = mListener;

        // Example: after setListener alone dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the rows are
        // rewired; with 0 they keep their last listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(listener == null ? null : listener::clickHB);
            this.mboundView3.setOnClickListener(listener == null ? null : listener::clickAboutUs);
            this.mboundView4.setOnClickListener(listener == null ? null : listener::clickSetting);
        }
        // The title bar runs its bindings after the rows, whether or not this binding had changes.
        executeBindingsOn(rlayTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
