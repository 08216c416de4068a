/*
 * Connects a local-course playback layout to its binding, resolving the root and the player view
 * into two slots. No binding expression reads the view model. setViewModel only stores the
 * reference, and executeBindings only clears the dirty flags, so a rebind never touches the views.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.local.video.LocalCoursePlayViewModel;
import com.tencent.liteav.superplayer.SuperPlayerView;

public class LocalCoursePlayBindingImpl extends LocalCoursePlayBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The player view is the only view found by id, and it goes to slot 1. Slot 0 holds the root.
    sViewsWithIds.put(2131363549, 1);
  }

  // views
  public final LinearLayout mboundView0;

  public LocalCoursePlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public LocalCoursePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SuperPlayerView) bindings[1]
        );
    this.mboundView0 =  (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Once a bind pass has cleared the flags, this reports false; this binding has no included
    // bindings to consult.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((LocalCoursePlayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LocalCoursePlayViewModel ViewModel) {
    // Stores the model for code that reads the field. It sets no dirty bit and requests no rebind,
    // because nothing in executeBindings depends on the model.
    this.viewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind pass here. Afterwards hasPendingBindings returns
      // false until invalidateAll sets bit 1 again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flags: bit 1 invalidate all
  public long mDirtyFlags = -1L;
}
