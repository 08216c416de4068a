/*
 * Binds an expert-search view model to two views: the search edit receives the search command, and
 * the finish layout receives the finish command. It watches no observables, so a rebind comes only
 * from setViewModel (bit 0x1) or invalidateAll (bit 0x2). Both bits pass the single 0x3 mask in
 * executeBindings, which reads both commands and applies them together.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class ExpertSearchBindingImpl extends ExpertSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 0, 1 and 2 (root, finish layout and search edit) do not appear here and are
        // found by tag. Index 3 is mapped by id, so its tag is not cleared.
        sViewsWithIds.put(2131363387, 3);
        sViewsWithIds.put(2131361951, 4);
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131362436, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(2131362445, 8);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout finishLayout;

    public ExpertSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ExpertSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is 0 because nothing here is watched. The casts follow
        // ExpertSearchBinding's parameter order, so searchEdit receives slot 2 and recyclerView
        // receives slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4], (com.zy.multistatepage.MultiStateContainer) bindings[7], (android.widget.EditText) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.LinearLayout) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.searchEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishLayout = (android.widget.LinearLayout) bindings[1];
        this.finishLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so the first bind applies both commands. With no view
            // model set, they are bound as null.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable was ever registered to trigger this callback.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.expert.search.ExpertSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.expert.search.ExpertSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is enough to re-read both commands, since only one mask exists here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelFinishAction = null;
        BindingCommand<java.lang.String> viewModelSearchAction = null;
        com.selrovia.zhdd.module.expert.search.ExpertSearchViewModel viewModel = this.mViewModel;

        // Either bit re-reads both commands. A null view model leaves both null, and they are
        // still passed to the views below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFinishAction()
                    viewModelFinishAction = viewModel.getFinishAction();
                    // read viewModel.getSearchAction()
                    viewModelSearchAction = viewModel.getSearchAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The search command is typed with a String argument. How bindSearch passes it the
            // input is decided inside TextBinding.
            TextBinding.bindSearch(this.searchEdit, viewModelSearchAction);
            TextBinding.bindClick(this.finishLayout, viewModelFinishAction, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
