/*
 * Binds the code-entry layout. mapBindings fills six slots: slot 0 the root, slot 1 the title bar
 * inflated from include_title_bar, and slots 2 to 5 the views registered by id. The constructor
 * passes them to the superclass in parameter order. The only data-driven work is the click on
 * tvAgainGet, refreshed in executeBindings whenever bit 0x1 (listener set) or bit 0x2 (full
 * invalidation) is pending. invalidateAll, hasPendingBindings and executeBindings also act on the
 * title bar binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.UserNoteInputActivity;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Slots: 0 the root, 1 the included title bar, 2 to 5 the views found by id. The listener's
 * clickGetCode is the click of "get again".
 */
public class ActivityUserNoteInputBindingImpl extends ActivityUserNoteInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the title bar and four id-mapped views; this count must match the
        // size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.tvAgainGet, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.vCodeView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserNoteInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserNoteInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order: title bar, tv2, tvAgainGet, tvHint,
        // vCodeView.
        super(bindingComponent, root, 0
            , (IncludeTitleBarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (VerificationCodeInputView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rlayTitleBar);
        setRootTag(root);
        // The all-ones starting flags are replaced by 0x2 here, so the first bind runs the click
        // branch once.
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
        // Own flags are checked first; only when they are zero does the title bar decide the
        // answer.
        return rlayTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setListener(@Nullable UserNoteInputActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserNoteInputActivity.EventListener listener = mListener;

        // Either a new listener (0x1) or a full invalidation (0x2) passes this test; a bind with
        // flags 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAgainGet.setOnClickListener(listener == null ? null : listener::clickGetCode);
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
