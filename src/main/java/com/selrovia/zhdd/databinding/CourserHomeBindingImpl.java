/*
 * Binds a CourseHomeViewModel's finish and search commands as click handlers on two views of its
 * layout. The constructor maps eight slots, stores the views and calls invalidateAll, which sets
 * bit 0x2. setViewModel sets bit 0x1 and requests a rebind. executeBindings takes the bits under
 * the lock and, when either is set, rebinds both clicks through TextBinding.bindClick.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CourserHomeBindingImpl extends CourserHomeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Slots 3 to 7 come from this table. Slots 1 and 2 have no entry here and are the two views
      // that receive click bindings.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363778, 3);
      sViewsWithIds.put(2131363783, 4);
      sViewsWithIds.put(2131363270, 5);
      sViewsWithIds.put(2131363785, 6);
      sViewsWithIds.put(2131362226, 7);
  }
  public final LinearLayout mboundView0;
  public final ImageView mboundView1;
  public final LinearLayout mboundView2;

  public CourserHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public CourserHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    // The root and the two click targets have their tags cleared after mapping.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((com.selrovia.zhdd.module.course.home.CourseHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.selrovia.zhdd.module.course.home.CourseHomeViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selrovia.zhdd.module.course.home.CourseHomeViewModel viewModel = mViewModel;
    BindingCommand viewModelFinishAction = null;
    // 0x3 covers both bits. For example, after setViewModel with a model, the dirty value is 0x1,
    // so both commands are read. With a null model, both stay null and are passed on as null.
    long changedFlags = dirtyFlags & 0x3L;
    BindingCommand viewModelSearchAction;
    if (changedFlags != 0L && viewModel != null) {
      viewModelFinishAction = viewModel.getFinishAction();
      viewModelSearchAction = viewModel.getSearchAction();
    } else {
      viewModelSearchAction = null;
    }

    if (changedFlags != 0L) {
      // Both views are rebound together on each pass that had a bit set, even when the commands
      // are null.
      TextBinding.bindClick(this.mboundView1, viewModelFinishAction, false);
      TextBinding.bindClick(this.mboundView2, viewModelSearchAction, false);
    }
  }
  // dirty bits: 0x1 view model, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
