/*
 * Keeps a version screen's views in step with a VersionViewModel: a local version text, an online
 * version text, the visibility of a rounded layout, two click commands, and an included toolbar
 * binding that gets the same view model. Each observable change or view model swap sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * refreshes only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 follow localVersionCode,
 * onLineVersionInfo and hasNewVersion, 0x8 follows the view model, and 0x10 means refresh
 * everything.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.version.VersionViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public class VersionBindingImpl extends VersionBinding {

	/**
	 * Describes the one included layout: in the 11-slot bindings array, the root at slot 0 holds
	 * an include named layout_toolbar whose binding lands in slot 7.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {2131558887});
        // These views are reached by id rather than by a binding expression, and each id here is
        // placed in slot 8, 9 or 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361910, 8);
        sViewsWithIds.put(2131361912, 9);
        sViewsWithIds.put(2131362276, 10);
    }
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final GeneralRoundLinearLayout mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;

    /**
     * Finds all 11 views and the included toolbar binding under root in one pass, then hands the
     * filled array to the main constructor.
     */
    public VersionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange; slots 8, 1, 9 and 10 become the base class's four views.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.versionText.setTag(null);
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[7];
        // Makes this binding the toolbar's container, so the toolbar's binding work is driven from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutToolbar);
        // Slots 0 and 2 to 6 are bound views, and each tag is cleared once its view has been
        // picked up into its slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (GeneralRoundLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x10 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit set or if the toolbar binding has
        // unfinished work; the lock guards only the flag read.
        synchronized(this) {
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
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings, so
            // any single-field bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the observable slot registered in executeBindings; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onLocalVersionCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onOnLineVersionInfoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onHasNewVersionChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLocalVersionCodeChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other id leaves mDirtyFlags
        // untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOnLineVersionInfoChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHasNewVersionChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is accepted, and its value must be a VersionViewModel; other ids
        // return false so the caller knows nothing was set.
        switch(variableId) {
            case 9 :
                setViewModel((VersionViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 appears in every mask (0x19, 0x18, 0x1a, 0x1c), so swapping the model refreshes
     * every view and re-registers all three observables.
     */
    public void setViewModel(VersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being written sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onLineVersionInfoGetValue = null;
        com.selrovia.zhdd.module.mine.version.VersionViewModel viewModel = mViewModel;
        BindingCommand mboundView9CheckVersionActionCommand = null;
        int viewModelHasNewVersionViewVISIBLEViewGONE = 0;
        java.lang.String localVersionCodeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> localVersionCode = null;
        BindingCommand mboundView5ShowVersionActionCommand = null;
        androidx.databinding.ObservableField<java.lang.String> onLineVersionInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> hasNewVersion = null;
        boolean viewModelHasNewVersionBoolean = false;

        // 0x1f covers every input bit; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to localVersionCode alone sets 0x1, and 0x1 & 0x19 is nonzero, so
            // only this block and the versionText write below run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localVersionCode
                        localVersionCode = viewModel.getLocalVersionCode();
                    }
                    // Ties slot 0 to the current model's observable so that its later changes come
                    // back through onFieldChange as local field 0; with a null model the text is
                    // set to null.
                    updateRegistration(0, localVersionCode);


                    if (localVersionCode != null) {
                        // read viewModel.localVersionCode.get()
                        localVersionCodeGetValue = localVersionCode.get();
                    }
            }
            // The commands are plain getters with no observable, so they are read again only on a
            // model swap or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVersionAction
                        mboundView5ShowVersionActionCommand = viewModel.getShowVersionAction();
                        // read viewModel.checkVersionAction
                        mboundView9CheckVersionActionCommand = viewModel.getCheckVersionAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLineVersionInfo
                        onLineVersionInfo = viewModel.getOnLineVersionInfo();
                    }
                    updateRegistration(1, onLineVersionInfo);


                    if (onLineVersionInfo != null) {
                        // read viewModel.onLineVersionInfo.get()
                        onLineVersionInfoGetValue = onLineVersionInfo.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewVersion
                        hasNewVersion = viewModel.getHasNewVersion();
                    }
                    updateRegistration(2, hasNewVersion);


                    if (hasNewVersion != null) {
                        // read viewModel.hasNewVersion.get()
                        viewModelHasNewVersionBoolean = ViewDataBinding.safeUnbox(hasNewVersion.get());
                    }
                // Records which branch was taken as bit 0x40 or 0x20 in the local copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasNewVersionBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.hasNewVersion ? View.VISIBLE : View.GONE
                    viewModelHasNewVersionViewVISIBLEViewGONE = ((viewModelHasNewVersionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All writes come after all reads, so each view is set at most once per pass from one
        // snapshot of the flags.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, localVersionCodeGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The toolbar receives the model only when the model itself may have changed.
            this.layoutToolbar.setViewModel(viewModel);
            // mboundView3 gets the show-version command and mboundView6 gets the check-version
            // command.
            TextBinding.bindClick(this.mboundView3, mboundView5ShowVersionActionCommand, false);
            TextBinding.bindClick(this.mboundView6, mboundView9CheckVersionActionCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(viewModelHasNewVersionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, onLineVersionInfoGetValue);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
