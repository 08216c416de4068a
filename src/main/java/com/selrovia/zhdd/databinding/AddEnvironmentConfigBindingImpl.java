/*
 * Binds the environment form to an AddEnvironmentConfigViewModel. executeBindings reads four
 * ObservableField<String> values and two BindingCommand objects, registers each field so later set
 * calls reach onFieldChange, and pushes the values into the views. Each field has its own dirty
 * bit (0x1, 0x2, 0x4, 0x8); a new view model sets 0x10 and a full invalidation sets 0x20. A single
 * field change therefore only re-reads and re-sets its own view. The three host inputs carry
 * inverse listeners that write typed text back into the matching field.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigViewModel;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

/**
 * Slots: 0 the root, 1 the included toolbar, 2 to 6 the tagged form views (H5 environment text,
 * host, alias and developer inputs, save text), 7 the super VIP switch found by id. The three
 * inputs are two-way: edits go back into the view model's fields, which the activity reads on
 * save.
 */
public class AddEnvironmentConfigBindingImpl extends AddEnvironmentConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the count passed to mapBindings below; slot 1 is filled by
        // inflating layout_toolbar into the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The switch is reachable only through its id; nothing in executeBindings reads or writes
        // it.
        sViewsWithIds.put(R.id.superVipSwitch, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener hostEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each change of hostEdit's text, because executeBindings installs this listener
        // through setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.host.get()
            //         is viewModel.host.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(hostEdit);
            // Reads mViewModel at call time, so after setViewModel the next keystroke already goes
            // to the new view model, before any rebind.
            AddEnvironmentConfigViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHost = viewModel.getHost();
                // With a null view model or a null host field, the typed text is dropped without
                // being recorded.
                if (viewModelHost != null) {
                    viewModelHost.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener hostAsiaEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for hostAsiaEdit: the text goes to getHostAsia(), whose set then raises bit
        // 0x4 through onFieldChange slot 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.hostAsia.get()
            //         is viewModel.hostAsia.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(hostAsiaEdit);
            AddEnvironmentConfigViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHostAsia = viewModel.getHostAsia();
                if (viewModelHostAsia != null) {
                    viewModelHostAsia.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener hostDeveloperEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for hostDeveloperEdit into getHostDeveloper(), ending in bit 0x8 through slot
        // 3.
        @Override
        public void onChange() {
            // Inverse of viewModel.hostDeveloper.get()
            //         is viewModel.hostDeveloper.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(hostDeveloperEdit);
            AddEnvironmentConfigViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHostDeveloper = viewModel.getHostDeveloper();
                if (viewModelHostDeveloper != null) {
                    viewModelHostDeveloper.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AddEnvironmentConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor picks views out of the returned array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots do not follow parameter order: bindings[3] is hostEdit, bindings[4] hostAsiaEdit and
     * bindings[5] hostDeveloperEdit, so reordering either side breaks the casts or swaps inputs.
     */
    private AddEnvironmentConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: 0 environmentModuleType, 1 host, 2 hostAsia, 3 hostDeveloper.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[6]
            , (Switch) bindings[7]
            , (LayoutToolbarBinding) bindings[1]
            );
        // Clears the tags of the root and the five tagged views now that mapping has found them;
        // the id-mapped switch is not touched.
        this.environmentTypeText.setTag(null);
        this.hostAsiaEdit.setTag(null);
        this.hostDeveloperEdit.setTag(null);
        this.hostEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveText.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38,
                // 0x30, 0x20), so every field is read and every text watcher is installed.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only id this binding accepts, routed to setViewModel; any other id returns
        // false and nothing is stored.
        if (9 == variableId) {
            setViewModel((AddEnvironmentConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddEnvironmentConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the watcher-only 0x20 test, so a new view model
            // re-reads all four fields and both commands but does not reinstall the watchers.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 9 changed, before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change marked this binding dirty; slot numbers outside 0 to 3
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnvironmentModuleType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHost((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHostAsia((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHostDeveloper((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnvironmentModuleType(ObservableField<String> ViewModelEnvironmentModuleType, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports for a whole-value change, marks the
        // binding dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 re-runs only the 0x31 branches, so just environmentTypeText's text
                    // is reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHost(ObservableField<String> ViewModelHost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Typing "a" into hostEdit sets host to "a", which arrives here as slot 1. The
                    // next bind tests 0x2 & 0x32, which is nonzero, and calls setText(hostEdit,
                    // "a").
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostAsia(ObservableField<String> ViewModelHostAsia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostDeveloper(ObservableField<String> ViewModelHostDeveloper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelEnvironmentModuleType = null;
        java.lang.String viewModelEnvironmentModuleTypeGet = null;
        ObservableField<String> viewModelHost = null;
        java.lang.String viewModelHostGet = null;
        ObservableField<String> viewModelHostAsia = null;
        java.lang.String viewModelHostAsiaGet = null;
        ObservableField<String> viewModelHostDeveloper = null;
        java.lang.String viewModelHostDeveloperGet = null;
        BindingCommand viewModelChooseEnvironmentMoodleAction = null;
        BindingCommand viewModelAddEnvironmentAction = null;
        AddEnvironmentConfigViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so any pending change reads the view model; with flags 0 every
        // branch below is skipped and only the toolbar is bound.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = environment type bit 0x1 + view model bit 0x10 + full-invalidate bit 0x20;
            // the next three masks follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.environmentModuleType
                        viewModelEnvironmentModuleType = viewModel.getEnvironmentModuleType();
                    }
                    // Registers slot 0 for the field just read and replaces any field watched
                    // before; with a null view model, null is passed and nothing stays watched in
                    // that slot.
                    updateRegistration(0, viewModelEnvironmentModuleType);


                    if (viewModelEnvironmentModuleType != null) {
                        // read viewModel.environmentModuleType.get()
                        viewModelEnvironmentModuleTypeGet = viewModelEnvironmentModuleType.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.host
                        viewModelHost = viewModel.getHost();
                    }
                    updateRegistration(1, viewModelHost);


                    if (viewModelHost != null) {
                        // read viewModel.host.get()
                        viewModelHostGet = viewModelHost.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostAsia
                        viewModelHostAsia = viewModel.getHostAsia();
                    }
                    updateRegistration(2, viewModelHostAsia);


                    if (viewModelHostAsia != null) {
                        // read viewModel.hostAsia.get()
                        viewModelHostAsiaGet = viewModelHostAsia.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostDeveloper
                        viewModelHostDeveloper = viewModel.getHostDeveloper();
                    }
                    updateRegistration(3, viewModelHostDeveloper);


                    if (viewModelHostDeveloper != null) {
                        // read viewModel.hostDeveloper.get()
                        viewModelHostDeveloperGet = viewModelHostDeveloper.get();
                    }
            }
            // Only a new view model or a full invalidation re-reads the commands, since no field
            // watch covers them; a command replaced inside the view model reaches the views only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chooseEnvironmentMoodleAction
                        viewModelChooseEnvironmentMoodleAction = viewModel.getChooseEnvironmentMoodleAction();
                        // read viewModel.addEnvironmentAction
                        viewModelAddEnvironmentAction = viewModel.getAddEnvironmentAction();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // With no view model or no field, the text is set to null and the view shows nothing.
            TextViewBindingAdapter.setText(this.environmentTypeText, viewModelEnvironmentModuleTypeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The commands are passed to TextBinding.bindClick with false; when the view model is
            // null, the commands are null too.
            TextBinding.bindClick(this.environmentTypeText, viewModelChooseEnvironmentMoodleAction, false);
            TextBinding.bindClick(this.saveText, viewModelAddEnvironmentAction, false);
            // Hands the same view model to the toolbar binding, which binds it in
            // executeBindingsOn below.
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Writing the field back into the input ends the two-way loop:
            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged, so no new text change is raised.
            TextViewBindingAdapter.setText(this.hostEdit, viewModelHostGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hostAsiaEdit, viewModelHostAsiaGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.hostDeveloperEdit, viewModelHostDeveloperGet);
        }
        // Watchers are attached only on a full invalidation (0x20), which the constructor's
        // invalidateAll triggers; the listener objects are fields, so one install serves every
        // later view model.
        if ((dirtyFlags & 0x20L) != 0) {
            // The three null callbacks leave only the inverse listener, which is called on every
            // text change.
            TextViewBindingAdapter.setTextWatcher(this.hostEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hostEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.hostAsiaEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hostAsiaEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.hostDeveloperEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hostDeveloperEditandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings last, after its view model was set above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.environmentModuleType
        flag 1 (0x2L): viewModel.host
        flag 2 (0x4L): viewModel.hostAsia
        flag 3 (0x8L): viewModel.hostDeveloper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
