/*
 * Binds a post screen to a LivePostViewModel. It hands the same model to an included toolbar
 * binding and wires the share and save texts to the model's commands. The constructor resolves
 * seven slots, attaches the toolbar as a contained binding and marks everything dirty.
 * setViewModel sets bit 0 and requests a rebind. executeBindings then reads both commands, binds
 * the clicks and finally runs the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.live.post.LivePostViewModel;
import com.selrovia.zhdd.R;

import app.binding.command.BindingCommand;

public class LivePostBindingImpl extends LivePostBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root (slot 0) includes layout_toolbar, whose binding lands in slot 3. The size of 7
    // matches the slot count given to mapBindings.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {2131558887});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 are found by id. Slots 1 and 2, the share and save texts, come from binding
    // tags.
    sViewsWithIds.put(R.id.postLayout, 4);
    sViewsWithIds.put(2131363193, 5);
    sViewsWithIds.put(2131363233, 6);
  }

  // views
  public final LayoutToolbarBinding toolbar;

  public final LinearLayout mboundView0;

  public final TextView shareText;

  public final TextView saveText;

  public LivePostBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LivePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[6]
        );
    this.toolbar = (LayoutToolbarBinding) bindings[3];
    // Registers the toolbar as a binding contained in this one, so the overrides below can treat
    // its pending work as part of this binding.
    setContainedBinding(this.toolbar);
    this.mboundView0 =  (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shareText = (TextView) bindings[1];
    this.shareText.setTag(null);
    this.saveText = (TextView) bindings[2];
    this.saveText.setTag(null);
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
    // Pending work in the included toolbar also counts, so callers see changes there even when
    // this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated as well, so a full rebind also covers its views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((LivePostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LivePostViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Only records the change; the views update later, when the requested rebind runs
    // executeBindings.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LivePostViewModel viewModel = this.viewModel;
    BindingCommand viewModelEventPostSaveAction = null;
    BindingCommand viewModelEventPostShareAction = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.eventPostSaveAction
          viewModelEventPostSaveAction = viewModel.getEventPostSaveAction();
          // read viewModel.eventPostShareAction
          viewModelEventPostShareAction = viewModel.getEventPostShareAction();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passes the same view model, which may be null, on to the toolbar binding.
      this.toolbar.setViewModel(viewModel);
      TextBinding.bindClick(this.shareText, viewModelEventPostShareAction, false);
      TextBinding.bindClick(this.saveText, viewModelEventPostSaveAction, false);
    }
    // Runs outside the mask check, so the toolbar's changes are applied even when this binding had
    // no dirty bits of its own.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flags: bit 0 viewModel, bit 1 invalidate all
  public long mDirtyFlags = -1L;
}
