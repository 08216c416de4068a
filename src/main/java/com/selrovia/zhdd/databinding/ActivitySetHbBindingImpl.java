/*
 * Binds the poster settings form. The constructor finds fifteen views in one pass, and setListener
 * stores the listener with a dirty bit. executeBindings turns the bits into click handlers on
 * three views before running the title bar's own pending bindings. invalidateAll and
 * hasPendingBindings also reach into the title bar include, so one call covers both bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.SetHBActivity;

/**
 * Slots: 0 the root, 1 the included title bar, 2 to 14 the views found by id. Clicks go to the
 * listener: clickOne on rlayLogo, clickTwo on rlayQrCode, clickThree on tvSave.
 */
public class ActivitySetHbBindingImpl extends ActivitySetHbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Ids map to slots 2 to 14 in the alphabetical order of their names, for example tv11
        // before tv2; the constructor's casts rely on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etInfo, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.ivQrCode, 4);
        sViewsWithIds.put(R.id.llay1, 5);
        sViewsWithIds.put(R.id.rlayLogo, 6);
        sViewsWithIds.put(R.id.rlayQrCode, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv11, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv22, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.tvSave, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySetHbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySetHbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar from slot 1 is passed between rlayQrCode and tv1, so each cast's position
        // follows the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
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
                // 0x2 is the full-rebind bit. It replaces the all-ones start value, so the first
                // pass sets all three click handlers, which stay null until a listener is set.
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
        // No variable is accepted, so the listener is set only by calling setListener.
        return false;
    }

    @Override
    public void setListener(@Nullable SetHBActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
            // Copying and clearing the bits under the lock keeps a setListener made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetHBActivity.EventListener listener = mListener;

        // Both bits trigger the same work. After setListener the bits are 0x1, 0x1 & 0x3 is
        // nonzero, and all three handlers are rebuilt together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each method reference makes a new View.OnClickListener that forwards to the
            // listener; a null listener removes the handlers from all three views.
            this.rlayLogo.setOnClickListener(listener == null ? null : listener::clickOne);
            this.rlayQrCode.setOnClickListener(listener == null ? null : listener::clickTwo);
            this.tvSave.setOnClickListener(listener == null ? null : listener::clickThree);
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
