/*
 * Binds a LinearLayout-rooted layout that includes layout_toolbar and hands the view model on to
 * the included LayoutToolbarBinding. mapBindings builds the toolbar binding at slot 1, and the
 * constructor registers it with setContainedBinding. setViewModel sets flag 0x1, while
 * invalidateAll sets 0x2 and also invalidates the toolbar. executeBindings gives the toolbar the
 * view model when either flag is set, then runs the toolbar's pending bindings. hasPendingBindings
 * reports work pending in either binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.mine.share.SigintFormMeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class SiginFormMeBindingImpl extends SiginFormMeBinding  {

    
    /**
     * Sized 6 to match the bindings array length passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    static {
        // Index 0 means the include is a child of the root view at slot 0. The layout_toolbar
        // include is placed in slot 1 and uses the given layout id.
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {1}, 
            new int[] {2131558887});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131362155, 2);
        viewIdMap.put(2131363789, 3);
        viewIdMap.put(2131363472, 4);
        viewIdMap.put(2131363457, 5);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public final LayoutToolbarBinding toolbarBinding;
    public SiginFormMeBindingImpl(DataBindingComponent bindingComponent, View root){
        // Six slots: the root at 0, the toolbar binding at 1 and the mapped views at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     6, includedLayouts, viewIdMap));
    }
    public SiginFormMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // recyclerView is slot 5, refreshLayout is slot 4 and titleText is slot 3, so the slots do
        // not follow the parameter order.
        super(bindingComponent, root, 0,
            (MultiStateContainer) bindings[2],
            (RecyclerView) bindings[5],
            (SmartRefreshLayout) bindings[4],
            (TextView) bindings[3]
        );
this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
// Makes this binding the toolbar's container, so rebind requests from the toolbar are routed
// through this binding.
setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
                    if(dirtyFlags != 0) {
                        return true;
                    }
                }
                // The toolbar is asked after the lock is released. If either binding is dirty, the
                // result is true.
                if (toolbarBinding.hasPendingBindings()) {
                    return true;
                }
                return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                // Invalidating the toolbar as well means its whole layout is rewritten on the next
                // pass, not just the view model assignment.
                toolbarBinding.invalidateAll();
                requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldobject, int localFieldId){
        return false;
    }
    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
        
        setViewModel((SigintFormMeViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SigintFormMeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                    // OR keeps a pending 0x2 from invalidateAll.
                    dirtyFlags |= 0x1L;
                }
                // Notifies listeners that variable 9 changed, then schedules executeBindings.
                notifyPropertyChanged(9);
                super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SigintFormMeViewModel viewModel = this.viewModel;
        // 0x3 covers both flags. For example, invalidateAll alone leaves 0x2, and the toolbar
        // still receives the current view model, even when that is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs every time, so the toolbar's own pending changes are applied even when this binding
        // had no flags set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
