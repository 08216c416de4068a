/*
 * Binds an EnvironmentSwitchViewModel to a layout with an included toolbar and a reset layout. No
 * fields are observed, so only setViewModel() and invalidateAll() mark work. executeBindings()
 * takes the flags and, when either bit is set, hands the view model to the toolbar and sets the
 * reset command as the reset layout's click handler. It then always runs the toolbar's own pending
 * bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.system.enviroment.EnvironmentSwitchViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class EnvironmentSwitchBindingImpl extends EnvironmentSwitchBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // There are six slots: root 0, the reset layout 1 and the toolbar include 2. Slots 3 to 5
        // are filled through viewIds.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {2131558887});
        // The three ids map to slots 3, 4 and 5, which the constructor casts to the state
        // container, the list and the title view.
        viewIds = new SparseIntArray();
        viewIds.put(2131362155, 3);
        viewIds.put(2131362386, 4);
        viewIds.put(2131362021, 5);
    }

    // views
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final GeneralRoundLinearLayout resetLayout;

    /**
     * Bit 0x1 is viewModel and 0x2 is everything. All bits are set until invalidateAll() runs.
     */
    public long dirtyFlags = -1L;
    public EnvironmentSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public EnvironmentSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange() never has anything to dispatch.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (MultiStateContainer) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetLayout = (GeneralRoundLinearLayout) bindings[1];
        this.resetLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes the toolbar view model and the reset command.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // executeBindings() tests mask 0x3, so this everything bit refreshes the toolbar and the command.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings() registers no observables, so no field change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((EnvironmentSwitchViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(EnvironmentSwitchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This is the viewModel bit, covered by the 0x3 mask in executeBindings().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model, the command stays null and the toolbar is given null.
        EnvironmentSwitchViewModel viewModel = mViewModel;
        BindingCommand viewModelResetEnvironmentAction = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.resetEnvironmentAction
                    viewModelResetEnvironmentAction = viewModel.getResetEnvironmentAction();
                }
        }
        // Uses the same mask as the read above, so the command is written only in a pass where it
        // was just read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.resetLayout, viewModelResetEnvironmentAction, false);
        }
        // Runs the toolbar's pending work even when this binding had nothing of its own to write.
        executeBindingsOn(toolbarBinding);
    }
}
