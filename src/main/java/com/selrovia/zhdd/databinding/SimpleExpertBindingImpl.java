/*
 * Locates four views of a LinearLayout-rooted layout and hands three of them to
 * SimpleExpertBinding. viewIdMap gives slot 1 and slot 3 to numeric ids and slot 2 to
 * R.id.container. setViewModel only stores the reference and executeBindings only clears
 * dirtyFlags, so nothing is written to the views here. invalidateAll and hasPendingBindings still
 * drive the flag.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.search.child.SimpleExpertViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class SimpleExpertBindingImpl extends SimpleExpertBinding  {

    
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = null;
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363472, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(2131362445, 3);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public SimpleExpertBindingImpl(DataBindingComponent bindingComponent, View root){
        // The array size is 4: the root at slot 0 plus three mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     4, includedLayouts, viewIdMap));
    }
    public SimpleExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // container is slot 2, recyclerView is slot 3 and refreshLayout is slot 1, matching
        // the parameter order.
        super(bindingComponent, root, 0,
            (MultiStateContainer) bindings[2],
            (RecyclerView) bindings[3],
            (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests the first pass.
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
        // With localFieldCount 0 nothing is observed, so every call returns false.
        return false;
    }
    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Other ids return false.
    if (9 == variableId) {
        
        setViewModel((SimpleExpertViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SimpleExpertViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested when the view model changes.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags so hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
