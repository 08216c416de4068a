/*
 * Binds a MomentViewModel to the page layout by wiring only the click command of imageView; the
 * pager and indicator are resolved by id and left to other code. There are no observable fields,
 * so only two dirty bits exist: 0x1 when setViewModel runs and 0x2 on full invalidation.
 * executeBindings re-reads changeLabelAction whenever either bit is set.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.sub1.MomentViewModel;

import app.binding.command.BindingCommand;

import app.binding.text.TextBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMomentFragmentBindingImpl extends NewMomentFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363270, 2);
        sViewsWithIds.put(2131362089, 3);
    }
    // views
    public final LinearLayout layoutRoot;

    public NewMomentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root, slot 1 the image found by its
        // binding tag, and slots 2 and 3 the indicator and pager found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewMomentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[3]
            , (ImageView) bindings[1]
            , (MagicIndicator) bindings[2]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x2, so the first pass binds the click.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is recognised. Any other id returns false.
        if (9 == variableId) {
            setViewModel((MomentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MomentViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are snapshotted and cleared under the lock. With a null view model,
        // changeLabelAction stays null and that null is passed on to bindClick.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentViewModel viewModel = mViewModel;
        BindingCommand changeLabelAction = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeLabelAction
                        changeLabelAction = viewModel.getChangeLabelAction();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBinding.bindClick(this.imageView, changeLabelAction, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
