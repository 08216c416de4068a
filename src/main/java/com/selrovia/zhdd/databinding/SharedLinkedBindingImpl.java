/*
 * Locates eight views of a layout whose root is a LinearLayout and passes seven of them to
 * SharedLinkedBinding. viewIdMap assigns slots 1 to 7, using R.id.container for slot 1 and numeric
 * ids for the rest. The view model is only stored, there are no observable fields, and
 * executeBindings merely clears dirtyFlags, so no view is written from here.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.invite.linked.child.SharedLinkedViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class SharedLinkedBindingImpl extends SharedLinkedBinding  {

    
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = null;
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 becomes the MultiStateContainer in the constructor's first cast.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(2131362427, 2);
        viewIdMap.put(2131363002, 3);
        viewIdMap.put(2131363155, 4);
        viewIdMap.put(2131363731, 5);
        viewIdMap.put(2131363472, 6);
        viewIdMap.put(2131363306, 7);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public SharedLinkedBindingImpl(DataBindingComponent bindingComponent, View root){
        // The array size is 8: the root at slot 0 plus seven mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     8, includedLayouts, viewIdMap));
    }
    public SharedLinkedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot order is not parameter order. recyclerView comes from slot 7, refreshLayout from
        // slot 6 and emptyText from slot 5.
        super(bindingComponent, root, 0,
            (MultiStateContainer) bindings[1],
            (ConstraintLayout) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (RecyclerView) bindings[7],
            (SmartRefreshLayout) bindings[6],
            (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests the first binding pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
                    if(dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                    // A plain assignment, so earlier bits are replaced rather than combined.
                    dirtyFlags = 0x2L;
                }
                requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldobject, int localFieldId){
        // With localFieldCount 0 there is nothing to observe, so every call returns false.
        return false;
    }
    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Other ids return false.
    if (9 == variableId) {
        
        setViewModel((SharedLinkedViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SharedLinkedViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested when the view model changes.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read or written. Clearing the flags ends the pending state that
            // hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
