/*
 * Maps a six-slot bindings array and binds two click commands from MomentViewModelV3 to two tagged
 * child views. The constructor passes slots 1 to 3 to the base as the content layout, the magic
 * indicator and the view pager, keeps the root and the two tagged views privately, and clears
 * their tags before calling invalidateAll. setViewModel and invalidateAll mark mDirtyFlags and
 * request a rebind. executeBindings takes the flags under a lock and rebinds both clicks together.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the view model's changeLabelAction to the label entry (slot 4) and aiChatAction to the AI
 * entry (slot 5). Bit 0x1 marks the view model replaced and 0x2 a full invalidate.
 */
public class MomentV3BindingImpl extends MomentV3Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only slots 1 to 3 come from this id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363631, 1);
        sViewsWithIds.put(2131363270, 2);
        sViewsWithIds.put(2131362089, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Held privately as click targets for executeBindings; the ImageView and TextView casts must
     * match the view types at those tagged positions in the layout.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MomentV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are 0 for the root, 1 to 3 from sViewsWithIds and 4, 5 the tagged entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MomentV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        // Tags are cleared after lookup, so the tagged views keep no binding marker.
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones flags are replaced here by 0x2, so the first pass binds
        // both clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending view-model bit merges into the full
                // refresh, and both lie inside the 0x3 mask.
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
        // Id 9 alone is accepted; other ids return false and leave the binding untouched.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.sub1.MomentViewModelV3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrovia.zhdd.module.find.sub1.MomentViewModelV3 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the same monitor that executeBindings holds while it takes and zeroes the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step keeps a bit set concurrently for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.find.sub1.MomentViewModelV3 viewModel = this.viewModel;
        app.binding.command.BindingCommand changeLabelAction = null;
        app.binding.command.BindingCommand aiChatAction = null;

        // Both clicks rebind together whenever either bit is set; for example, on the first pass
        // 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both commands stay null, and each view is bound with
                // null.
                if (viewModel != null) {
                    // read viewModel.changeLabelAction
                    changeLabelAction = viewModel.getChangeLabelAction();
                    // read viewModel.aiChatAction
                    aiChatAction = viewModel.getAiChatAction();
                }
            app.binding.text.TextBinding.bindClick(this.mboundView4, changeLabelAction, false);
            app.binding.text.TextBinding.bindClick(this.mboundView5, aiChatAction, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
