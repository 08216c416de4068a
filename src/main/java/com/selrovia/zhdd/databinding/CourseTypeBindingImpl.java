/*
 * Binds a CourseTypeViewModel to its layout, whose only bound target is the included toolbar
 * binding. The constructor maps the view tree into 12 slots, stores the views and calls
 * invalidateAll. After that, setViewModel and toolbar changes set bits in mDirtyFlags and request
 * a rebind. executeBindings takes those bits under synchronized(this), forwards the view model to
 * the toolbar and runs the toolbar's pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class CourseTypeBindingImpl extends CourseTypeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      // The 12 slots match the count given to mapBindings. setIncludes records that the root, slot
      // 0, holds one included layout whose binding goes into slot 1.
      sIncludes = new ViewDataBinding.IncludedLayouts(12);
      sIncludes.setIncludes(0, 
          new String[] {"layout_toolbar"},
          new int[] {1},
          new int[] {2131558887});
      // Maps each view id to its slot in the bindings array. For example, the view keyed to 4
      // becomes centerText in the constructor. Slots 2 to 11 come from this table.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362687, 2);
      sViewsWithIds.put(2131362389, 3);
      sViewsWithIds.put(2131362037, 4);
      sViewsWithIds.put(2131362157, 5);
      sViewsWithIds.put(2131363270, 6);
      sViewsWithIds.put(2131362089, 7);
      sViewsWithIds.put(2131362820, 8);
      sViewsWithIds.put(2131363807, 9);
      sViewsWithIds.put(2131362619, 10);
      sViewsWithIds.put(2131363356, 11);
  }
  public final LinearLayout mboundView0;

  public CourseTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public CourseTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives local field 0, which onFieldChange sends to onChangeToolbar.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (com.zy.multistatepage.MultiStateContainer) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the included toolbar binding to this binding before the first rebind is requested.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so any earlier bits are replaced by the full-rebind bit. The
        // toolbar is invalidated as well so its own bindings rerun.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock: pending work in the included toolbar counts as pending here,
    // because executeBindings runs it.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Any other id returns false and changes nothing.
    if (9 == variableId) {
      setViewModel((com.selrovia.zhdd.module.type.video.CourseTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.selrovia.zhdd.module.type.video.CourseTypeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.selrovia.zhdd.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.selrovia.zhdd.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 sets the toolbar bit and reports a change. Any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selrovia.zhdd.module.type.video.CourseTypeViewModel viewModel = mViewModel;
    // 0x6 covers the view-model and full-rebind bits. A toolbar-only change gives 0x1 & 0x6 = 0
    // and skips this step, while a new view model gives 0x2 & 0x6 = 0x2 and is forwarded.
    if ((dirtyFlags & 0x6L) != 0L) {
      this.toolbar.setViewModel(viewModel);
    }
    // Runs on every pass, whichever bits were set.
    executeBindingsOn(toolbar);
  }
  // dirty bits: 0x1 toolbar, 0x2 view model, 0x4 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
