/*
 * Builds the article screen binding from an inflated root. mapBindings fills a four-slot array,
 * the private constructor hands the tagged and id-found views to ArticleBinding, and invalidateAll
 * then marks the binding dirty and requests a rebind. setViewModel ORs in bit 0x1 and also
 * requests a rebind. executeBindings snapshots and clears the flags under the lock and, when bit
 * 0x1 or 0x2 is set, rebinds the menu icon click to the view model's command. The flag word is the
 * only state shared between the setter and the binding pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.find.sub1.ArticleViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

/**
 * Slots: 0 the root LinearLayout, 1 the label menu icon (tagged), 2 the tab indicator and 3 the
 * pager, both found by id. The menu icon runs the view model's changeLableAction.
 */
public class ArticleBindingImpl extends ArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slot indexes in the array that mapBindings returns. Slots 0 and 1 are
        // not listed here because they come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendedTopTab, 2);
        sViewsWithIds.put(R.id.chidlVp, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, the menu icon, the tab indicator and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[3]
            , (ImageView) bindings[1]
            , (MagicIndicator) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Marker tags are cleared once these views have been resolved into fields.
        this.mboundView0.setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x2, so the first pass binds the icon click even before any view
        // model is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 (viewModel) is accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change. It is merged into any pending bits rather
            // than replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the viewModel property before scheduling executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is tracked, so field changes never
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel call made during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleViewModel viewModel = mViewModel;
        BindingCommand viewModelChangeLableAction = null;

        // Example: after invalidateAll the word is 0x2, and 0x2 & 0x3 = 2, so the command is read.
        // With a null view model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.changeLableAction
                    viewModelChangeLableAction = viewModel.getChangeLableAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null command is still passed, so replacing the view model with null rebinds the
            // icon without a command.
            TextBinding.bindClick(this.menuIcon, viewModelChangeLableAction, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
