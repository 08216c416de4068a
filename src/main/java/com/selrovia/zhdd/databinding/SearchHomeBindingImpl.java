/*
 * Binds a search layout to a SearchHomeViewModel by attaching the view model's finish and delete
 * commands to two views that have no id. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and
 * each then calls requestRebind. executeBindings takes and clears the bits and, if either one is
 * set, fetches both commands and binds them.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class SearchHomeBindingImpl extends SearchHomeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 hold id-mapped views for the base class. Slots 0 to 2 are the tagged root,
        // finishView and deleteView, which this class keeps.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131363315, 4);
        sViewsWithIds.put(2131363270, 5);
        sViewsWithIds.put(2131363987, 6);
        sViewsWithIds.put(2131362820, 7);
        sViewsWithIds.put(2131363807, 8);
        sViewsWithIds.put(2131362157, 9);
        sViewsWithIds.put(2131363356, 10);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView finishView;
    public final android.widget.ImageView deleteView;

    public SearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 11 passed to mapBindings covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishView = (android.widget.TextView) bindings[1];
        this.finishView.setTag(null);
        this.deleteView = (android.widget.ImageView) bindings[2];
        this.deleteView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x2, so the first pass binds both
        // commands even before a view model is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.search.SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.find.search.SearchHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the scheduled pass read the new view model, and invalidateAll's 0x2
            // does the same through the shared 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a view model set during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.find.search.SearchHomeViewModel viewModel = mViewModel;
        BindingCommand deleteActionOnClickCommand = null;
        BindingCommand finishActionOnClickCommand = null;

        // With a null view model both commands stay null, and null is still passed to bindClick
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDeleteAction()
                    deleteActionOnClickCommand = viewModel.getDeleteAction();
                    // read viewModel.getFinishAction()
                    finishActionOnClickCommand = viewModel.getFinishAction();
                }
        }
        // finishView gets the finish command and deleteView the delete command, and each bindClick
        // call gets false as its third argument.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.bindClick(this.finishView, finishActionOnClickCommand, false);
            TextBinding.bindClick(this.deleteView, deleteActionOnClickCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
