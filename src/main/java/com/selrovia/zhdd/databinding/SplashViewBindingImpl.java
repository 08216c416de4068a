/*
 * Binds a splash layout that has no binding expressions. The constructor resolves six view slots,
 * and the rest of the class only tracks a dirty flag. executeBindings clears the flags without
 * touching any view, and setViewModel just keeps the reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

public class SplashViewBindingImpl extends SplashViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids fill slots 1 to 5 and slot 0 holds the root, which is why mapBindings is asked
        // for six slots.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.content_layout, 1);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.image_top, 2);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.image_center, 3);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.image_b, 4);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.image_c, 5);
    }

    public SplashViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SplashViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, is passed as bottomLayout. Each other slot goes to the parameter
        // at its matching position, so the slot order and the parameter order must change
        // together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // bottomLayout is the root here, so this clears the root's layout tag.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single 0x2 bit exists, since no variable is bound to a view.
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
            setViewModel((com.selrovia.zhdd.module.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.splash.SplashViewModel ViewModel) {
        // No dirty bit or rebind follows, because nothing is bound to the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
