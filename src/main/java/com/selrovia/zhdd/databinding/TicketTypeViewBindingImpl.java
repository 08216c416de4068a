/*
 * Binds a layout with a toolbar include, a multi-state container, a list and two clickable text
 * views to a TicketsTypeMangeViewModule. setViewModel or invalidateAll set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object lock and
 * reads the two command getters from the view model. It attaches the commands to the two text
 * views and pushes the same view model into the included toolbar binding. The toolbar binding is a
 * contained child, so pending checks, invalidation and execution all reach it too.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.ticket.TicketsTypeMangeViewModule;
import com.selrovia.zhdd.R;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class TicketTypeViewBindingImpl extends TicketTypeViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots in all; the toolbar layout is included under the root view (slot 0),
        // and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{com.selrovia.zhdd.R.layout.layout_toolbar});
        // Views with ids but no expressions get fixed slots 4 and 5, which the constructor casts
        // to the container and list it passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.text_search_empty, 5);
    }

    /**
     * Starts with every bit set, so the binding is dirty before invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final TextView createTicketText;
    public final TextView chooseCompleteText;

    public TicketTypeViewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    public TicketTypeViewBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (MultiStateContainer) bindings[4]
                , (RecyclerView) bindings[5]
                );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.layoutToolbar);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view while the slots were filled.
        this.contentLayout.setTag(null);
        this.createTicketText = (TextView) bindings[1];
        this.createTicketText.setTag(null);
        this.chooseCompleteText = (TextView) bindings[2];
        this.chooseCompleteText.setTag(null);
        setRootTag(view);
        // Makes the first executeBindings bind every view, even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any accumulated bits with the invalidate-all bit alone, which still falls
            // inside the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9, the same id that setViewModel notifies, is accepted; any other id
        // returns false and leaves state unchanged. If id 9 comes with another type, the cast
        // throws ClassCastException.
        if (9 == variableId) {
            setViewModel((TicketsTypeMangeViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TicketsTypeMangeViewModule viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a setViewModel that races with this call
            // marks its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.mine.event.ticket.TicketsTypeMangeViewModule viewModel = this.viewModel;
        BindingCommand viewModelTicketChooseCompleteAction = null;
        BindingCommand viewModelTicketCreateAction = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 1, so the commands
        // are read again; with a null view model both commands stay null and are still passed to
        // bindClick.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ticketChooseCompleteAction
                    viewModelTicketChooseCompleteAction = viewModel.getTicketChooseCompleteAction();
                    // read viewModel.ticketCreateAction
                    viewModelTicketCreateAction = viewModel.getTicketCreateAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.createTicketText, viewModelTicketCreateAction, false);
            TextBinding.bindClick(this.chooseCompleteText, viewModelTicketChooseCompleteAction, false);
        }
        // Runs the toolbar's own pending bindings after its view model has been set above.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    public final LayoutToolbarBinding layoutToolbar;
    // dirty flag
    /* flag bit 0x1 - viewModel */
    /* flag bit 0x2 - invalidate all */
}
