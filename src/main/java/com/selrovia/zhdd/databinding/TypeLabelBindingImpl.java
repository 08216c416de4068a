/*
 * Binds a type-label screen to a TypeLableViewModel: the to-top command goes to clicks on the back
 * image, and the view model is also handed to the included toolbar binding. Unlike the other
 * bindings here, it observes one local field, the toolbar binding, which sets its own dirty bit
 * when it reports field 0 changed. setViewModel, invalidateAll and that toolbar callback set dirty
 * bits, and executeBindings consumes them.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.type.TypeLableViewModel;
import com.selrovia.zhdd.R;
import com.lihang.ShadowLayout;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class TypeLabelBindingImpl extends TypeLabelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root content layout, 1 the back image, 2 the toolbar include under
        // the root, and 3 to 9 id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.text_1, 4);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.shadow_layout, 5);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.title_layout, 6);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.text_title, 7);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.bottom_layout, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.text_bottom, 9);
    }

    public long mDirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final ImageView backImage;

    public TypeLabelBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public TypeLabelBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observed field that onFieldChange handles
        // as id 0.
        super(root, view, 1
                , (MultiStateContainer) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (ShadowLayout) bindings[5]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[6]
                , (LayoutToolbarBinding) bindings[2]
                , (TextView) bindings[9]
                );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        // Registered only after super has stored layoutToolbar from slot 2.
        setContainedBinding(this.layoutToolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 remains; it lies inside the 0x6 mask, so the next pass rebinds the
            // click and the toolbar view model.
            mDirtyFlags = 4;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLayoutToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TypeLableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public final boolean onLayoutToolbarChanged(LayoutToolbarBinding layoutToolbar, int fieldId) {
        // Only field id 0 from the toolbar marks bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(TypeLableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The view model uses bit 0x2 here, because 0x1 belongs to the toolbar field.
            mDirtyFlags |= 0x2L;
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
        com.selrovia.zhdd.module.find.type.TypeLableViewModel viewModel = this.viewModel;
        BindingCommand viewModelToTopAction = null;

        // Example: if only the toolbar flagged a change, the flags are 0x1 and 0x1 & 0x6 = 0, so
        // neither the command nor the toolbar view model is set again; the toolbar still runs its
        // own bindings below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toTopAction
                    viewModelToTopAction = viewModel.getToTopAction();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBinding.bindClick(this.backImage, viewModelToTopAction, false);
            this.layoutToolbar.setViewModel(viewModel);
        }
        // Runs on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    // dirty flag
    /* flag bit 0x1 - layoutToolbar */
    /* flag bit 0x2 - viewModel */
    /* flag bit 0x4 - invalidate all */
}
