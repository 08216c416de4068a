/*
 * Binds a visitor-record page to a VisitorRecordViewModel: the observable visits count is shown as
 * text, and the view model's tips command is attached as a click handler on tipsLayout.
 * mDirtyFlags uses 0x1 for the visits-count field, 0x2 for a replaced view model and 0x4 for full
 * invalidation. Change callbacks and setViewModel only set bits and request a rebind;
 * executeBindings later reads the values whose masks match and writes them to the views. There is
 * a single observable slot, and no other binding is included.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class VisitorRecordChildBindingImpl extends VisitorRecordChildBinding  {

    /**
     * With no included layouts, mapBindings locates views only by tag and by the id table below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Starts at -1 and is narrowed to 0x4 by the constructor's invalidateAll; it is accessed only
     * while holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView visitsCountView;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottomHeaderView, 3);
        viewsWithIds.put(R.id.refreshLayout, 4);
        viewsWithIds.put(R.id.emptyView, 5);
        viewsWithIds.put(R.id.stateContainer, 6);
        viewsWithIds.put(R.id.iconView, 7);
        viewsWithIds.put(R.id.recordsList, 8);
    }

    public VisitorRecordChildBindingImpl(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 9, includedLayouts, viewsWithIds));
    }

    public VisitorRecordChildBindingImpl(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // The 1 is the single observable slot, which is used for visitsCount.
        super(bindingComponent, view0, 1
            , (MultiStateContainer) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        // Clears the tag that the mapping step used to find this view.
        this.tipsLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visitsCountView = (TextView) bindings[1];
        this.visitsCountView.setTag(null);
        setRootTag(view0);
        // Marks everything dirty so that the first pass binds the text and the click handler.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 4L sets only the full-invalidation bit, which both masks, 0x7 and 0x6, include.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisitsCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisitsCount(ObservableField<String> field, int fieldId) {
        // Only a whole-object change marks 0x1; returning true makes the base class schedule a
        // rebind.
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change made during this pass is left for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisitsCountGet = null;
        BindingCommand viewModelTipsAction = null;
        VisitorRecordViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelVisitsCount = null;

        // Runs when the count changed, the view model was replaced or everything is dirty. Slot 0
        // is re-registered on the current field, or dropped when the view model or field is null,
        // in which case the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                            // read viewModel.visitsCount
                            viewModelVisitsCount = viewModel.getVisitsCount();
                    }
                    updateRegistration(0, viewModelVisitsCount);


                    if (viewModelVisitsCount != null) {
                            // read viewModel.visitsCount.get()
                            viewModelVisitsCountGet = viewModelVisitsCount.get();
                    }
        }
        // 0x6 leaves out 0x1, so a count change alone does not refetch the command: with flags of
        // 0x1 only the setText below runs.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipsAction
                    viewModelTipsAction = viewModel.getTipsAction();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindClick(this.tipsLayout, viewModelTipsAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.visitsCountView, viewModelVisitsCountGet);
        }
    }

    /**
     * Stores the view model, then sets 0x2, which both masks contain, so the next pass rebinds the
     * text, the listener and the click handler; observers are told that variable 9 changed.
     */
    public void setViewModel(VisitorRecordViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((VisitorRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
