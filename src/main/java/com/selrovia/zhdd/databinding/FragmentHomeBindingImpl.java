/*
 * Binds the home screen, where the only expression work is pointing two text rows' clicks at the
 * fragment's listener. mapBindings fills nine slots. The constructor passes the six id-found views
 * up, keeps the root and the two rows itself, and invalidates. setListener stores the listener,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags, then
 * attaches method references to the listener when bit 0x1 or 0x2 is set. setVariable accepts no
 * id, so the listener is set only through setListener.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.fragment.HomeFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Slots: 0 the root, 1 to 2 the rows tagged binding_N, 3 to 8 the views found by id. Clicks go to
 * the listener: clickOne on row 1, clickTwo on row 2.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 8. Slots 1 and 2 come from the tagged rows instead.
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.moreTabIndicator, 4);
        sViewsWithIds.put(R.id.moreTabViewPager, 5);
        sViewsWithIds.put(R.id.rlaySearch, 6);
        sViewsWithIds.put(R.id.rlayTab, 7);
        sViewsWithIds.put(R.id.rvHor, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots in all: the root, the two rows and the six id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ScrollIndicatorView) bindings[4]
            , (SViewPager) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the word to 0x2, so the first pass runs and sets null click handlers on both rows
        // while no listener is present.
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
        // Returns false for every id, so callers must use setListener to supply the listener.
        return false;
    }

    @Override
    public void setListener(@Nullable HomeFragment.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Merged into any pending bits. Bit 0x1 alone is enough to pass the 0x3 mask.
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a listener set during this pass
            // schedules a fresh rebind.
            mDirtyFlags = 0;
        }
        HomeFragment.EventListener listener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a listener set the word is 0x1, and 0x1 & 0x3 = 1, so row 1 calls
            // clickOne and row 2 calls clickTwo. With a null listener, both handlers are removed.
            // Each pass creates new method references that replace the old handlers.
            this.mboundView1.setOnClickListener(listener == null ? null : listener::clickOne);
            this.mboundView2.setOnClickListener(listener == null ? null : listener::clickTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
