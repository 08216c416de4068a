/*
 * Binds an event-post layout to its view model. The constructor finds the views through
 * mapBindings, links the included toolbar binding and marks everything dirty. setViewModel raises
 * a dirty bit and requests a rebind. executeBindings then reads the save and share commands from
 * the view model, attaches them as click handlers on two text views, passes the view model into
 * the toolbar and runs the toolbar's pending bindings. Setters and executeBindings communicate
 * only through the bits of mDirtyFlags, which are changed while holding the lock on this.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class EventPostBindingImpl extends EventPostBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in the bindings array; the toolbar include lands at slot 3 inside the root
        // view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {2131558887});
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postLayout, 4);
        sViewsWithIds.put(2131363193, 5);
        sViewsWithIds.put(2131363233, 6);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView saveText;
    public final android.widget.TextView shareText;
    public final LayoutToolbarBinding layoutToolbar;

    /**
     * Starts with every bit set so the first pass treats every input as changed; 0x1 is the view
     * model and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public EventPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EventPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.saveText = (android.widget.TextView) bindings[2];
        this.saveText.setTag(null);
        this.shareText = (android.widget.TextView) bindings[1];
        this.shareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only the full-invalidation bit, which the 0x3 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.post.EventPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.event.post.EventPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding raises
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.mine.event.post.EventPostViewModel viewModel = this.mViewModel;
        BindingCommand shareTextAttrEduCommand = null;
        BindingCommand saveTextAttrEduCommand = null;

        // Mask 0x3 covers the view-model bit and the full-invalidation bit. After setViewModel
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model both commands stay null and are still handed to bindClick below.
            if (mViewModel != null) {
                // read viewModel.getEventPostSaveAction()
                saveTextAttrEduCommand = mViewModel.getEventPostSaveAction();
                // read viewModel.getEventPostShareAction()
                shareTextAttrEduCommand = mViewModel.getEventPostShareAction();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutToolbar.setViewModel(mViewModel);
            TextBinding.bindClick(this.saveText, saveTextAttrEduCommand, false);
            TextBinding.bindClick(this.shareText, shareTextAttrEduCommand, false);
        }
        // Runs after the toolbar received the view model, so its pass sees the new value.
        executeBindingsOn(layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
