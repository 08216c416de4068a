/*
 * Connects a layout whose root is a LinearLayout to the five view fields of ShareType2Binding,
 * taking each view from the slot array that mapBindings fills. Slot 0 holds the root, and slots 1
 * to 5 come from viewIdMap. invalidateAll, hasPendingBindings and executeBindings keep the
 * dirtyFlags state consistent under the object lock. setViewModel only stores the reference and
 * executeBindings only clears the flags, so no view is written from the view model here.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public class ShareType2BindingImpl extends ShareType2Binding  {

    
    /**
     * Null means the layout has no include entries, so mapBindings places views using only
     * viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = null;
    
    /**
     * Maps each view id to its index in the bindings array. Indices 1 to 5 must agree with the
     * casts in the three-argument constructor, or a ClassCastException follows.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363344, 1);
        viewIdMap.put(2131363880, 2);
        viewIdMap.put(2131363147, 3);
        viewIdMap.put(2131363838, 4);
        viewIdMap.put(2131363233, 5);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public ShareType2BindingImpl(DataBindingComponent bindingComponent, View root){
        // The array size is 6: the root at slot 0 plus the five mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     6, includedLayouts, viewIdMap));
    }
    public ShareType2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0,
            (ProgressBar) bindings[3],
            (ImageView) bindings[5],
            (GeneralRoundConstraintLayout) bindings[1],
            (TextView) bindings[4],
            (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests the first binding pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
                    // Any set bit counts as pending work. The initial -1 is replaced by 0x2 in the
                    // constructor.
                    if(dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                    // This is a plain assignment, not an OR, so any earlier flag value is replaced
                    // by 0x2.
                    dirtyFlags = 0x2L;
                }
                requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // localFieldCount is 0, so no observable is ever registered and no field change asks for a
        // rebind.
        return false;
    }
    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 9 is the only one this binding accepts. Any other id returns false to the
    // caller.
    if (9 == variableId) {
        
        setViewModel((SharePostTyp1ViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SharePostTyp1ViewModel ViewModel) {
        // Stores only: no dirty bit is set and no rebind is requested, so the next pass runs only
        // if something else invalidates.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll makes hasPendingBindings return
            // false until the next invalidation.
            this.dirtyFlags = 0;
        }
    }
}
