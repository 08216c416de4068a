/*
 * Binds the poster preview layout. Views are found once in the constructor, and setListener stores
 * the listener together with a dirty bit. executeBindings then reads the bits and sets or clears
 * the share button's click handler before running the title bar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.CompoundHBActivity;

/**
 * Slots: 0 the root, 1 the included title bar, 2 to 7 the views found by id. Clicks go to the
 * listener: clickOne on tvShare.
 */
public class ActivityCompoundHbBindingImpl extends ActivityCompoundHbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clayoutBody, 2);
        sViewsWithIds.put(R.id.ivQrCode, 3);
        sViewsWithIds.put(R.id.ivSC, 4);
        sViewsWithIds.put(R.id.ivSy, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCompoundHbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over the tree fills all eight slots; the casts in the next
        // constructor rely on that numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCompoundHbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlayTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first pass sets tvShare's click handler even
                // before any listener exists, leaving it null.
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
        // No variable is accepted here, so the listener can only be set by calling setListener
        // directly.
        return false;
    }

    @Override
    public void setListener(@Nullable CompoundHBActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Unlike setViewModel in AboutUsBindingImpl, no property change is notified; only the
            // dirty bit and the rebind request follow.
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
            // The bits are copied and cleared under the lock, so a listener set during this pass
            // raises a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundHBActivity.EventListener listener = mListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // The method reference builds a new View.OnClickListener that forwards clicks to
            // clickOne. For example, after setListener the bits are 0x1, 0x1 & 0x3 is nonzero, and
            // the handler is replaced; a null listener removes it.
            this.tvShare.setOnClickListener(listener == null ? null : listener::clickOne);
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
