/*
 * Binds a tools home screen to a ToolsHomeViewModel. It reads six command getters and attaches
 * each to clicks on one of six text views, and passes the same view model to an included toolbar
 * binding. setViewModel and invalidateAll set mDirtyFlags bits and request a rebind, and
 * executeBindings later consumes those bits. The toolbar binding is contained, so pending checks,
 * invalidation and execution are forwarded to it.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.tools.ToolsHomeViewModel;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class ToolsHomeBindingImpl extends ToolsHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 to 6 are the clickable text views, 7 is the toolbar
        // include placed under the root, and 8 to 12 are id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{com.selrovia.zhdd.R.layout.layout_toolbar});
        // The id-mapped views carry no expressions. The constructor hands slots 8 to 12 to the
        // superclass in the order 8, 10, 11, 12, 9, so firstText comes from slot 8 and listView
        // from slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.layout_company_heal, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.layout_human_resource, 9);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.layout_company_heal_history, 10);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.layout_person_in_team_history, 11);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.layout_human_resource_history, 12);
    }

    /**
     * Every bit is set at first; 0x1 and 0x2 are both covered by the 0x3 mask in executeBindings.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView headerText;
    public final TextView companyHealText;
    public final TextView personHistoryText;
    public final TextView personText;
    public final TextView humanHistoryText;
    public final TextView humanText;

    public ToolsHomeBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    public ToolsHomeBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[9]
                );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[7];
        // Makes the toolbar binding a child of this one, next to the hasPendingBindings,
        // invalidateAll and executeBindingsOn calls that forward to it.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view tags used while filling slots 0 to 6.
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.companyHealText = (TextView) bindings[2];
        this.companyHealText.setTag(null);
        this.personHistoryText = (TextView) bindings[3];
        this.personHistoryText.setTag(null);
        this.personText = (TextView) bindings[4];
        this.personText.setTag(null);
        this.humanHistoryText = (TextView) bindings[5];
        this.humanHistoryText.setTag(null);
        this.humanText = (TextView) bindings[6];
        this.humanText.setTag(null);
        setRootTag(view);
        // Ensures the first pass binds all six clicks and the toolbar before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also makes this return true.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 0x2; the toolbar is invalidated next,
            // so both rebind in the same pass.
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
        // Variable id 9 is the only one handled; other ids return false without touching state.
        if (9 == variableId) {
            setViewModel((ToolsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ToolsHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks bit 0x1 under the lock, then notifies id 9 and schedules a rebind; passing the
            // same object again still rebinds all six clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps any change that arrives after this point
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.tools.ToolsHomeViewModel viewModel = this.viewModel;
        BindingCommand viewModelPersonInTeamAction = null;
        BindingCommand viewModelHumanResourceHistoryAction = null;
        BindingCommand viewModelCompanyHealAction = null;
        BindingCommand viewModelHumanResourceAction = null;
        BindingCommand viewModelPersonInTeamHistoryAction = null;
        BindingCommand viewModelCompanyHealHistoryAction = null;

        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 = 2, so all six getters run; with a null
        // view model they are skipped and six null commands are bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.personInTeamAction
                    viewModelPersonInTeamAction = viewModel.getPersonInTeamAction();
                    // read viewModel.humanResourceHistoryAction
                    viewModelHumanResourceHistoryAction = viewModel.getHumanResourceHistoryAction();
                    // read viewModel.companyHealAction
                    viewModelCompanyHealAction = viewModel.getCompanyHealAction();
                    // read viewModel.humanResourceAction
                    viewModelHumanResourceAction = viewModel.getHumanResourceAction();
                    // read viewModel.personInTeamHistoryAction
                    viewModelPersonInTeamHistoryAction = viewModel.getPersonInTeamHistoryAction();
                    // read viewModel.companyHealHistoryAction
                    viewModelCompanyHealHistoryAction = viewModel.getCompanyHealHistoryAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the view model, which may be null, down to the toolbar before the toolbar's
            // bindings run below.
            layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.headerText, viewModelCompanyHealHistoryAction, false);
            TextBinding.bindClick(this.companyHealText, viewModelCompanyHealAction, false);
            TextBinding.bindClick(this.personHistoryText, viewModelPersonInTeamHistoryAction, false);
            TextBinding.bindClick(this.personText, viewModelPersonInTeamAction, false);
            TextBinding.bindClick(this.humanHistoryText, viewModelHumanResourceHistoryAction, false);
            TextBinding.bindClick(this.humanText, viewModelHumanResourceAction, false);
        }
        // Executes the toolbar's pending bindings as part of this pass, after its view model has
        // been updated.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    public final LayoutToolbarBinding layoutToolbar;
    // dirty flag
    /* flag bit 0x1 - viewModel */
    /* flag bit 0x2 - invalidate all */
}
