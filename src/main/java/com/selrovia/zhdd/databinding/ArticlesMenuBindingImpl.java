/*
 * Concrete binding for the article menu layout. The short constructor resolves the view array
 * through mapBindings, and the long one hands bindings[1] to the base as the RecyclerView and
 * keeps bindings[0] as the root LinearLayout. The layout binds no expressions, so executeBindings
 * only clears the dirty flags, and the model setter just stores the reference.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue.ArticleMenuViewModel;

public class ArticlesMenuBindingImpl extends ArticlesMenuBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one view id to slot 1 of the bindings array; mapBindings allocates 2 slots, and
        // slot 0 is the root.
        sViewsWithIds.put(2131362892, 1);
    }
    // views
    public final LinearLayout container;

    public ArticlesMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticlesMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 and schedules the first bind, replacing the all-ones starting value
        // of mDirtyFlags that the field initializer set just before this constructor body ran.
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
        // Only variable id 9 is accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (9 == variableId) {
            setModel((ArticleMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ArticleMenuViewModel Model) {
        this.mModel = Model;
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
