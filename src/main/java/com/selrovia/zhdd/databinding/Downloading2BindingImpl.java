/*
 * Binds a Downloading2ViewModel to a layout with an included toolbar, a status label, an all-check
 * label, a delete view and an action row. Three observable Boolean fields of the view model reach
 * onFieldChange(), which sets one dirty bit for each. setViewModel() and invalidateAll() set
 * broader bits and call requestRebind(), which leads to executeBindings(). That method takes the
 * flags and clears them under the lock, then re-reads only the fields whose masks match. It writes
 * texts, visibility and click commands, and finally runs the toolbar binding. hasPendingBindings()
 * also reports pending work in the toolbar.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.download.Downloading2ViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.selrovia.zhdd.R;
import com.zhdd.shape.view.ShapeTextView;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class Downloading2BindingImpl extends Downloading2Binding  {

    /**
     * The root in slot 0 includes layout_toolbar, and its binding goes to slot 5 under the layout
     * id given with it. The 8 here must equal the slot count passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {5}
            , new int[] {2131558887});
        // These views are found by id rather than by binding tag: R.id.container goes to slot 6
        // and the other id to slot 7, which the second constructor casts to the container and the
        // sliding list.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 6);
        viewIds.put(2131362330, 7);
    }

    // views
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout contentLayout;
    public final ShapeTextView statusText;
    public final LinearLayout actionLayout;
    public final TextView allCheckText;

    // flag bits: 0x1 allCheck, 0x2 editModel, 0x4 currentTaskStatues, 0x8 viewModel, 0x10 everything
    public long dirtyFlags = -1L;
    /**
     * mapBindings() fills an 8-slot array from the root. Slots 0 to 4 are tagged views, 5 is the
     * toolbar include, and 6 and 7 come from viewIds.
     */
    public Downloading2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public Downloading2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, local ids 0 to 2, as dispatched in onFieldChange().
        super(bindingComponent, root, 3
            , (MultiStateContainer) bindings[6]
            , (TextView) bindings[4]
            , (SlideRecyclerView) bindings[7]
            );
        // The superclass constructor already stored deleteView from slot 4, so only its binding
        // tag is cleared here. Each other tagged view gets the same treatment below.
        this.deleteView.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[5];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusText = (ShapeTextView) bindings[1];
        this.statusText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[2];
        this.actionLayout.setTag(null);
        this.allCheckText = (TextView) bindings[3];
        this.allCheckText.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because it sets the everything bit
        // and schedules the rebind that reads those fields.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer of dirtyFlags holds.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, since executeBindings() ends by running the toolbar
        // binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the everything bit, and every mask in executeBindings() includes it, so this refreshes all
            // views.
            dirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so its own views are rewritten when
        // executeBindingsOn(toolbarBinding) runs.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the indexes passed to updateRegistration() in executeBindings(): 0 is allCheck, 1 is editModel
        // and 2 is currentTaskStatues. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onAllCheckChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onEditModelChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onCurrentTaskStatusChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding that a rebind is needed. Any other field id returns
     * false and leaves the flags as they are.
     */
    public final boolean onAllCheckChanged(ObservableField<Boolean> AllCheck, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x1a masks test, so only the action row's visibility is
     * recomputed.
     */
    public final boolean onEditModelChanged(ObservableField<Boolean> EditModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the 0x1c masks test, so only the status text is recomputed.
     */
    public final boolean onCurrentTaskStatusChanged(ObservableField<Boolean> CurrentTaskStatues, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is accepted. Any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((Downloading2ViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(Downloading2ViewModel ViewModel) {
        // The reference is stored before the bit is set, so the rebind scheduled below reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings() includes 0x8, so a new view model re-reads every field and
            // command.
            dirtyFlags |= 0x8L;
        }
        // 9 matches the variable id accepted in setVariable().
        notifyPropertyChanged(9);
        // The bit set above stays in dirtyFlags until executeBindings() takes it.
        super.requestRebind();
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A field change that arrives while this
        // method runs sets bits on the field and asks for another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the defaults. With a null view model or a null observable, each Boolean
        // unboxes to false. The labels then get their false-branch strings, the action row gets
        // GONE, and the click commands stay null.
        ObservableField<Boolean> viewModelAllCheck = null;
        Boolean viewModelAllCheckBoolean = null;
        ObservableField<Boolean> viewModelEditModel = null;
        Boolean viewModelEditModelBoolean = null;
        ObservableField<Boolean> viewModelCurrentTaskStatues = null;
        Boolean viewModelCurrentTaskStatuesBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAllCheck = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditModel = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTaskStatues = false;
        int viewModelEditModelViewVISIBLEViewGONE = 0;
        Downloading2ViewModel viewModel = mViewModel;
        String viewModelAllCheckString = null;
        BindingCommand viewModelDeleteAction = null;
        BindingCommand viewModelAllCheckAction = null;
        String viewModelCurrentTaskStatuesString = null;
        BindingCommand viewModelAllTaskAction = null;

        // 0x1f is the union of all five bits, and each mask below is one field bit plus 0x18
        // (viewModel and everything). Example: a change to allCheck alone gives 0x1. Only the 0x19
        // block runs and only the all-check text is reset, while commands, visibility and status
        // text are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allCheck
                        viewModelAllCheck = viewModel.getAllCheck();
                    }
                    // This moves the listener for local id 0 onto the current observable, so later
                    // changes reach onFieldChange(0). It runs even when the observable is null,
                    // which removes the earlier registration.
                    updateRegistration(0, viewModelAllCheck);


                    if (viewModelAllCheck != null) {
                        // read viewModel.allCheck.get()
                        viewModelAllCheckBoolean = viewModelAllCheck.get();
                    }
                // safeUnbox() turns a null Boolean into false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelAllCheck = safeUnbox(viewModelAllCheckBoolean);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAllCheck) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // True picks one string resource and false or null picks the other. Both are
                    // read through allCheckText's resources.
                    viewModelAllCheckString = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAllCheck) ? (allCheckText.getResources().getString(2131887013)) : (allCheckText.getResources().getString(2131887010)));
            }
            // The three commands are re-read only for a new view model or a full invalidate,
            // because no observed field affects them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allTaskAction
                        viewModelAllTaskAction = viewModel.getAllTaskAction();
                        // read viewModel.allCheckAction
                        viewModelAllCheckAction = viewModel.getAllCheckAction();
                        // read viewModel.deleteAction
                        viewModelDeleteAction = viewModel.getDeleteAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editModel
                        viewModelEditModel = viewModel.getEditModel();
                    }
                    // This is the same registration as for allCheck, under local id 1, which
                    // onFieldChange() sends to onEditModelChanged().
                    updateRegistration(1, viewModelEditModel);


                    if (viewModelEditModel != null) {
                        // read viewModel.editModel.get()
                        viewModelEditModelBoolean = viewModelEditModel.get();
                    }
                // A null editModel value counts as false, which later hides the action row.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEditModel = safeUnbox(viewModelEditModelBoolean);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEditModel) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxViewModelEditModel ? View.VISIBLE : View.GONE
                    viewModelEditModelViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEditModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTaskStatues
                        viewModelCurrentTaskStatues = viewModel.getCurrentTaskStatues();
                    }
                    // Registers under local id 2, which onFieldChange() sends to
                    // onCurrentTaskStatusChanged().
                    updateRegistration(2, viewModelCurrentTaskStatues);


                    if (viewModelCurrentTaskStatues != null) {
                        // read viewModel.currentTaskStatues.get()
                        viewModelCurrentTaskStatuesBoolean = viewModelCurrentTaskStatues.get();
                    }
                // A null currentTaskStatues value counts as false, which selects the second status
                // string.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTaskStatues = safeUnbox(viewModelCurrentTaskStatuesBoolean);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTaskStatues) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // The status text comes from one of two string resources, chosen by
                    // currentTaskStatues.
                    viewModelCurrentTaskStatuesString = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTaskStatues) ? (statusText.getResources().getString(2131887012)) : (statusText.getResources().getString(2131887011)));
            }
        }
        // The click commands and the toolbar's view model are pushed only under the viewModel or
        // everything bits. With a null view model, each of them is passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

            TextBinding.bindClick(this.deleteView, viewModelDeleteAction, false);
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.statusText, viewModelAllTaskAction, false);
            TextBinding.bindClick(this.allCheckText, viewModelAllCheckAction, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for a status change, a new view model or a full invalidate, using the string
            // chosen above.
            TextViewBindingAdapter.setText(this.statusText, viewModelCurrentTaskStatuesString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The action row is VISIBLE in edit mode and GONE otherwise, including when editModel
            // or its value is null.
            this.actionLayout.setVisibility(viewModelEditModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the all-check label chosen from the two string resources above.
            TextViewBindingAdapter.setText(this.allCheckText, viewModelAllCheckString);
        }
        // Runs the toolbar binding's pending work in this same pass, after the view model was
        // handed to it above.
        executeBindingsOn(toolbarBinding);
    }
}
