/*
 * Binds the test screen layout to a view model. The constructor maps five slots (the root, the
 * included toolbar, two choice labels and a layout found by id) and registers the toolbar as a
 * contained binding. setViewModel, or setVariable with id 9, stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings then hands the model to the toolbar and binds each
 * label's click to one of the model's two commands, or to null when there is no model, before it
 * runs the toolbar's own bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import com.selrovia.zhdd.module.test.TestViewModel;

/**
 * Binding of activity_test: the toolbar gets the view model, the two buttons its two popup commands.
 */
public class TestBindingImpl extends TestBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Five slots; slot 1, under root slot 0, is filled by inflating layout_toolbar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // Only flitterLayout is looked up by id, and it lands in slot 4.
        viewsWithIds.put(com.selrovia.zhdd.R.id.flitterLayout, 4);
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final LinearLayout rootLayout;
    public final TextView chooseRangeText;
    public final TextView chooseTypeText;
    public final LinearLayout flitterLayout;
    public TestViewModel viewModel;

    public TestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private TestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so it is invalidated, queried and executed along
        // with it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chooseRangeText = (TextView) bindings[2];
        this.chooseRangeText.setTag(null);
        this.chooseTypeText = (TextView) bindings[3];
        this.chooseTypeText.setTag(null);
        this.flitterLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or the toolbar still has work.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask, so a full refresh rebinds the toolbar and both labels
            // even when no model is set.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is taken; any other id returns false, so the caller sees that the variable did
        // not apply.
        if (9 == variableId) {
            setViewModel((TestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        // Notifies property 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a model set after this raises 0x1 again and
            // requests another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TestViewModel viewModel = this.viewModel;
        // Example: after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all three
        // bindings run; with 0 the views keep their last state.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingCommand range = viewModel == null ? null : viewModel.getTestChooseRangeAction();
            BindingCommand type = viewModel == null ? null : viewModel.getTestChooseTypeAction();
            this.toolbar.setViewModel(viewModel);
            // With a null model both commands are null, so the labels are bound with null
            // commands.
            TextBinding.bindClick(this.chooseRangeText, range, false);
            TextBinding.bindClick(this.chooseTypeText, type, false);
        }
        // Runs the toolbar's bindings after it was given the model above, whether or not this
        // binding had changes.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag: 0x1 viewModel, 0x2 full refresh
    private long dirtyFlags = 0xffffffffffffffffL;
}
