/*
 * Connects the back text of a download screen to the backAction command of DownloadViewModel. A
 * new view model sets bit 0x1 and invalidateAll sets 0x2. executeBindings reads the command when
 * either bit is set and binds the click; no observable fields are registered.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.download.DownloadViewModel;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class DownloadBindingImpl extends DownloadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indicator goes to slot 2 and the pager to slot 3; slot 0 is the root and slot 1 the
        // back text, four slots in all.
        sViewsWithIds.put(2131362832, 2);
        sViewsWithIds.put(2131362939, 3);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView backText;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public DownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange.
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit inside the 0x3 mask.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setDownloadViewModel((DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadViewModel(com.selrovia.zhdd.module.download.DownloadViewModel DownloadViewModel) {
        this.downloadViewModel = DownloadViewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model before the notification and the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelBackAction = null;
        com.selrovia.zhdd.module.download.DownloadViewModel viewModel = this.downloadViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model, a null command is bound to the back text.
                if (viewModel != null) {
                    // read viewModel.backAction
                    viewModelBackAction = viewModel.getBackAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Rebound only when a bit in 0x3 is set, meaning a new view model or a full
            // invalidation.
            TextBinding.bindClick(this.backText, viewModelBackAction, false);
        }
    }
}
