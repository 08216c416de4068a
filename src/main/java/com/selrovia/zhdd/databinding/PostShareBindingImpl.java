/*
 * Binds the post share layout to a PostShareViewModel: clicks on the body layout go to the view
 * model's share action, and the view model is also handed to the included toolbar. The toolbar
 * binding itself is observed as local field 0. A change there sets bit 0x1, setViewModel sets 0x2
 * and invalidateAll sets 0x4. executeBindings rebinds only when 0x2 or 0x4 is set, then always
 * runs the toolbar's bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.PostShareViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class PostShareBindingImpl extends PostShareBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // The array has 6 slots, and the root's include places the toolbar binding at slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {2131558887});
        // Slots 3, 4 and 5 are handed to the base class as the ViewPager2Container, the pager and
        // the indicator.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131364042, 3);
        viewsWithIds.put(2131364041, 4);
        viewsWithIds.put(2131362681, 5);
    }
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout bodyLayout;

    public PostShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    public PostShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (index 0) is reserved for observing the toolbar binding, as
        // onFieldChange expects.
        super(bindingComponent, root, 1
            , (com.zhpan.indicator.IndicatorView) bindings[5]
            , (LayoutToolbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.selrovia.zhdd.widget.viewpage.ViewPager2Container) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        // Runs after super has assigned the toolbar field, since this line reads it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; it is included in the 0x6 mask that executeBindings
                // tests.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit lies outside the 0x6 mask, so a toolbar change
        // alone marks the binding pending without rebinding the click or the toolbar's view model.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((PostShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PostShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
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
        PostShareViewModel viewModel = this.viewModel;
        BindingCommand postShareAction = null;

        // 0x6 is the view model bit plus the invalidate bit. After setViewModel, flags of 0x2 pass
        // the test; after only a toolbar change, 0x1 & 0x6 = 0 and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postShareAction
                    postShareAction = viewModel.getPostShareAction();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindClick(this.bodyLayout, postShareAction, false);
            // The toolbar receives the same view model, or null if none is set.
            this.toolbar.setViewModel(viewModel);
        }

        // Always runs so the toolbar's own pending changes are applied.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
