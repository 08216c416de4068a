/*
 * Concrete binding for the audio course child layout that wires view references and tracks dirty
 * state but binds no expressions. mapBindings fills a four-slot array: slot 0 is the root
 * LinearLayout, and the three id-mapped views land in slots 1 to 3. The long constructor casts
 * these and passes them to the base in its own argument order, and executeBindings only resets the
 * flags.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.child.audio.SecondAudioCourseChildViewModel;
import com.zy.multistatepage.MultiStateContainer;

public class AudioCourseChildBindingImpl extends AudioCourseChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here decide the casts in the constructor: slot 1 becomes the
        // NestedScrollView, 2 the state container and 3 the RecyclerView, so any change in this
        // order must be mirrored there.
        sViewsWithIds.put(2131363419, 1);
        sViewsWithIds.put(2131362155, 2);
        sViewsWithIds.put(2131363402, 3);
    }
    // views
    public final LinearLayout container;

    public AudioCourseChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AudioCourseChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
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
            setViewModel((SecondAudioCourseChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, which matches
     * executeBindings reading nothing from it.
     */
    public void setViewModel(SecondAudioCourseChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
