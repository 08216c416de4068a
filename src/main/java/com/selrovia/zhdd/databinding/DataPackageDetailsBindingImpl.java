/*
 * Binds the download-info action of a DataPackageDetailsViewModel as a click on a rounded linear
 * layout, and hands the same view model to the included toolbar. mapBindings fills an 18-slot
 * array: slots 1 to 4 by binding tag, slot 6 with the toolbar binding, and the others by view id.
 * The constructor splits these between the base class and its own fields. A new view model sets
 * bit 1 and invalidateAll sets bit 2. executeBindings applies both setters when either bit is set,
 * then runs the toolbar's pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minminaya.widget.GeneralRoundLinearLayout;

import app.binding.command.BindingCommand;

public class DataPackageDetailsBindingImpl extends DataPackageDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Slot 0 includes layout_toolbar, whose binding goes to slot 6. The size 18 must equal the
        // count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{2131558887});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Keys are view ids and values their slots. Slot 5 and slots 7 to 17 are found this way
        // and passed to the base constructor.
        SPARSE_VIEW_IDS.put(2131362631, 5);
        SPARSE_VIEW_IDS.put(2131362104, 7);
        SPARSE_VIEW_IDS.put(2131361908, 8);
        SPARSE_VIEW_IDS.put(2131361917, 9);
        SPARSE_VIEW_IDS.put(2131363204, 10);
        SPARSE_VIEW_IDS.put(2131362931, 11);
        SPARSE_VIEW_IDS.put(2131362027, 12);
        SPARSE_VIEW_IDS.put(2131363841, 13);
        SPARSE_VIEW_IDS.put(2131363839, 14);
        SPARSE_VIEW_IDS.put(2131362832, 15);
        SPARSE_VIEW_IDS.put(2131362197, 16);
        SPARSE_VIEW_IDS.put(2131362221, 17);
    }

    public final LinearLayout rootLayout;

    public final ConstraintLayout mainConstraintLayout;

    public final ConstraintLayout nestedConstraintLayout;

    public final LinearLayout bottomLayout;

    /**
     * Contained toolbar binding. Its pending work also makes hasPendingBindings here return true.
     */
    public final LayoutToolbarBinding layoutToolbar;

    /**
     * Receives the download-info click command in executeBindings.
     */
    public final GeneralRoundLinearLayout roundLayout;

    public long dirtyFlags;

    public DataPackageDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    public DataPackageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[5]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                );
        // Overwritten by invalidateAll below, which sets the word to 2.
        this.dirtyFlags = -1L;
        this.layoutToolbar = (LayoutToolbarBinding) bindings[6];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // here.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mainConstraintLayout, nestedConstraintLayout and bottomLayout only have their binding
        // tags cleared. Nothing else in this class touches them.
        this.mainConstraintLayout = (ConstraintLayout) bindings[1];
        this.mainConstraintLayout.setTag(null);
        this.nestedConstraintLayout = (ConstraintLayout) bindings[2];
        this.nestedConstraintLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.roundLayout = (GeneralRoundLinearLayout) bindings[4];
        this.roundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bits here, or pending work in the toolbar, both report true.
            if (dirtyFlags != 0) {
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
            // 2 lies inside the 0x3 mask, so the next pass re-reads the action and passes the view
            // model to the toolbar. The toolbar is invalidated on its own as well.
            dirtyFlags = 2;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because 0 local fields were given to the base constructor and nothing is
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read the action and update the toolbar.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand downloadInfoActionViewModelDow = null;
        com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsViewModel viewModel = this.viewModel;

        // Example: after setViewModel the word is 1, and 1 & 3 = 1, so the action is read. With a
        // null view model the action stays null, and null still reaches bindClick and the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.downloadInfoAction
                    downloadInfoActionViewModelDow = viewModel.getDownloadInfoAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        // The toolbar receives the model before executeBindingsOn below runs its
                        // pass.
                        layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.roundLayout, downloadInfoActionViewModelDow, false);
        }
        // Runs on every pass, so pending toolbar changes are flushed even when this binding had no
        // bits set.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }
}
