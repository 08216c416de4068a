/*
 * Binds a download list screen with an included toolbar to Download2ViewModel. It drives a
 * select-all label, a downloading-size title, a bottom bar shown in edit mode and three click
 * actions. Three observables occupy local slots 0 to 2 with dirty bits 0x1, 0x2 and 0x4, a new
 * view model sets 0x8, and invalidateAll sets 0x10. executeBindings splits its work by mask so
 * each view is refreshed only when its source changed, then hands the view model to the toolbar
 * binding and runs the toolbar's pending bindings. Both the pending check and invalidation also
 * reach into the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.module.download.Download2ViewModel;
import com.selrovia.zhdd.R;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class Download2BindingImpl extends Download2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots; the toolbar layout is included under the root at slot 6, and the
        // constructor reads its binding object from that slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[] {"layout_toolbar"}
                , new int[] {6}
                , new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 7 to 10: the constructor reads 7 as the recycler view, 8
        // as the image, 9 as the container and 10 as the sliding list.
        sViewsWithIds.put(2131362490, 7);
        sViewsWithIds.put(2131362332, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(2131362331, 10);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final TextView selectAllText;
    public final LayoutToolbarBinding toolbarBinding;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public Download2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public Download2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observables handled in onFieldChange.
        super(bindingComponent, root, 3
                , (com.zy.multistatepage.MultiStateContainer) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (com.selrovia.zhdd.widget.SlideRecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.statusText.setTag(null);
        this.shapeLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[6];
        // Links the included toolbar binding to this binding as its container.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.selectAllText = (TextView) bindings[4];
        this.selectAllText.setTag(null);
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
        // Pending work in the included toolbar also counts, so this binding reports itself dirty
        // while the toolbar is.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies inside every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c
            // and 0x18), so it refreshes every view; the toolbar is invalidated as well.
            this.mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is allCheck, slot 1 downloadingSize and slot 2 editModel, matching the
            // updateRegistration calls.
            case 0 :
                return onChangeViewModelAllCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadingSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEditModel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAllCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllCheck, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the field changed
            case 0: {
                synchronized (this) {
                    // Each observable has its own bit, so only the views that depend on it are
                    // rebound; this bit, 0x1, feeds the 0x19 mask for the select-all text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDownloadingSize(androidx.databinding.ObservableField<java.lang.String> ViewModelDownloadingSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 feeds the 0x1a mask, which sets the title text.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelEditModel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 feeds the 0x1c mask, which sets the bottom bar's visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setDownload2ViewModel((Download2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownload2ViewModel(com.selrovia.zhdd.module.download.Download2ViewModel Download2ViewModel) {
        this.download2ViewModel = Download2ViewModel;
        synchronized (this) {
            // Bit 0x8 is part of every sub-mask, so a new view model refreshes every view and the
            // toolbar's view model.
            mDirtyFlags |= 0x8L;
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
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDownloadingSize = null;
        BindingCommand viewModelDownloadAction = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAllCheck = null;
        boolean viewModelAllCheckBoolean0 = false;
        java.lang.String viewModelDownloadingSizeGet = null;
        java.lang.Boolean viewModelAllCheckGet = null;
        java.lang.String viewModelAllCheckBoolean0TextViewGetResourc = null;
        BindingCommand viewModelDeleteAction = null;
        java.lang.Boolean viewModelEditModelGet = null;
        BindingCommand viewModelAllCheckAction = null;
        com.selrovia.zhdd.module.download.Download2ViewModel viewModel = this.download2ViewModel;
        int viewModelEditModelBoolean0ViewGONEViewVISIBLE = 0;
        boolean viewModelEditModelBoolean01 = false;

        // Mask 0x1f covers all five input bits; each nested block uses its own bit plus 0x8 and
        // 0x10. Example: if only editModel changed, the flags are 0x4, which passes 0x1c but not
        // 0x19, 0x1a or 0x18, so only the bottom bar is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allCheck
                        viewModelAllCheck = viewModel.getAllCheck();
                    }
                    // Re-registering on every relevant pass keeps slot 0 on the current view
                    // model's allCheck.
                    updateRegistration(0, viewModelAllCheck);


                if (viewModelAllCheck != null) {
                    // read viewModel.allCheck.get()
                    viewModelAllCheckGet = viewModelAllCheck.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allCheck.get())
                    viewModelAllCheckBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllCheckGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelAllCheckBoolean0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Title path: a null view model or a null field leaves the string null, and setText
            // receives that null unchanged.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadingSize
                        viewModelDownloadingSize = viewModel.getDownloadingSize();
                    }
                    updateRegistration(1, viewModelDownloadingSize);


                if (viewModelDownloadingSize != null) {
                    // read viewModel.downloadingSize.get()
                    viewModelDownloadingSizeGet = viewModelDownloadingSize.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editModel
                        viewModelEditModel = viewModel.getEditModel();
                    }
                    updateRegistration(2, viewModelEditModel);


                if (viewModelEditModel != null) {
                    // read viewModel.editModel.get()
                    viewModelEditModelGet = viewModelEditModel.get();
                }


                // A null editModel value leaves the flag false. Example: true gives VISIBLE for
                // the bottom bar, while false or null gives GONE.
                if (viewModelEditModelGet != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editModel.get())
                    viewModelEditModelBoolean01 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModelGet);
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEditModelBoolean01) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editModel.get()) ? View.VISIBLE : View.GONE
                viewModelEditModelBoolean0ViewGONEViewVISIBLE = ((viewModelEditModelBoolean01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The actions come from plain getters, not observables, so they are re-read only for a
            // new view model or a full invalidation (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.allCheckAction
                    viewModelAllCheckAction = viewModel.getAllCheckAction();
                    // read viewModel.downloadingAction
                    viewModelDownloadAction = viewModel.getDownloadingAction();
                    // read viewModel.deleteAction
                    viewModelDeleteAction = viewModel.getDeleteAction();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

                // The label is picked from two string resources according to allCheck; a null
                // value unboxes to false and selects the second resource.
                viewModelAllCheckBoolean0TextViewGetResourc = ((viewModelAllCheckBoolean0) ? selectAllText.getResources().getString(2131887013) : selectAllText.getResources().getString(2131887010));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            TextBinding.bindClick(this.statusText, viewModelDeleteAction, false);
            TextBinding.bindClick(this.shapeLayout, viewModelDownloadAction, false);
            // The toolbar binding receives this screen's view model whenever the view model
            // changes or everything is invalidated.
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.selectAllText, viewModelAllCheckAction, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelDownloadingSizeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.bottomLayout.setVisibility(viewModelEditModelBoolean0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.selectAllText, viewModelAllCheckBoolean0TextViewGetResourc);
        }
        // Runs the toolbar's own pending bindings after this layout's, on every pass, even when no
        // local bit was set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
