/*
 * Binds the article details screen, whose only expression work is passing the view model into the
 * included toolbar binding. The private constructor takes three slots from mapBindings, registers
 * the toolbar as a contained binding and invalidates everything. setViewModel marks bit 0x1 and
 * requests a rebind. executeBindings clears the flags, forwards the view model when bit 0x1 or 0x2
 * is set, and then runs the toolbar's own pending bindings, so the toolbar's state counts as part
 * of this binding's pending work.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsViewModel;

/**
 * Slots: 0 the root LinearLayout, 1 the included toolbar, 2 the layout found by its id that the
 * activity adds the web page to. The view model only reaches the toolbar.
 */
public class ArticlesAndNewsDetailsBindingImpl extends ArticlesAndNewsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all, with the layout_toolbar include placed at slot 1 under the root at
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // rootLayout takes slot 2, the slot after the include.
        sViewsWithIds.put(R.id.rootLayout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ArticlesAndNewsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArticlesAndNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh redraws it too.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 (viewModel) is accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((ArticlesAndNewsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticlesAndNewsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model change and is merged into any pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        ArticlesAndNewsDetailsViewModel viewModel = mViewModel;

        // Example: after setViewModel the word is 0x1, and 0x1 & 0x3 = 1, so the toolbar receives
        // the model, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolBar.setViewModel(viewModel);
        }
        // Runs on every pass, including passes where no bit matched, so changes the toolbar made
        // through its own setter are flushed here.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
