/*
 * Concrete binding for the audio course type child list that connects the view model's refresh
 * command to the refresh layout. mapBindings fills four slots: slot 0 is the root LinearLayout,
 * slot 1 the refresh layout, and slots 2 and 3 the id-mapped state container and list. Bit 0x1
 * marks a new view model and 0x2 a full invalidate, and executeBindings rebinds the refresh
 * command when either bit is set.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.type.audio.AudioCourseTypeChildViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.refresh.RefreshBinding;
import app.binding.command.BindingCommand;

public class AudioCourseTypeChildBindingImpl extends AudioCourseTypeChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131362217, 3);
    }
    // views
    public final LinearLayout container;

    public AudioCourseTypeChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AudioCourseTypeChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The refresh layout is not in sViewsWithIds, so mapBindings located it by its tag; that
        // tag is reset here because expressions bind this view.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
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
            setViewModel((AudioCourseTypeChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AudioCourseTypeChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        BindingCommand<Integer> smartRefreshActionOnRefreshLoadMore = null;
        AudioCourseTypeChildViewModel viewModel = mViewModel;
        // Either bit triggers a re-read; with a null view model the command stays null, and that
        // null is still passed on below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    smartRefreshActionOnRefreshLoadMore = viewModel.getSmartRefreshAction();
                }
        }
        // For example, after setViewModel the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the
        // refresh layout gets the model's current smartRefreshAction.
        if ((dirtyFlags & 0x3L) != 0) {
            RefreshBinding.bindRefresh(this.smartRefreshLayout, smartRefreshActionOnRefreshLoadMore);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
