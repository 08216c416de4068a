/*
 * Binds a resource-linking screen whose only dynamic content is two click handlers: the view
 * model's finish command on the finish layout and its download-code command on the linked-resource
 * layout. Bit 0x1 marks a new view model and 0x2 a full refresh, and either one makes
 * executeBindings re-read both commands and rebind both clicks. No observable fields are
 * registered, so changes inside the view model reach the views only after setViewModel or
 * invalidateAll.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.invite.linked.ResourceLinkedViewModel;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ResourceLinkerBindingImpl extends ResourceLinkerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 3 to 14 of the fifteen-slot bindings array; slots 0 to 2 are filled
    // without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linked_layout, 3);
    sViewsWithIds.put(R.id.resource_text, 4);
    sViewsWithIds.put(R.id.dialog_layout, 5);
    sViewsWithIds.put(R.id.link_text, 6);
    sViewsWithIds.put(R.id.video_layout, 7);
    sViewsWithIds.put(R.id.download_layout, 8);
    sViewsWithIds.put(R.id.tab_indicator, 9);
    sViewsWithIds.put(R.id.link_edit_text, 10);
    sViewsWithIds.put(2131362820, 11);
    sViewsWithIds.put(R.id.content_layout, 12);
    sViewsWithIds.put(R.id.view_pager, 13);
    sViewsWithIds.put(R.id.tab_layout, 14);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
   * binding pass runs.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public ResourceLinkerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ResourceLinkerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are reserved, which is why onFieldChange can only return false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (EditText) bindings[6]
        , (MultiStateContainer) bindings[13]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[11]
        , (MagicIndicator) bindings[9]
        , (RecyclerView) bindings[14]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ViewPager) bindings[10]
        , (MagicIndicator) bindings[4]
        , (TextView) bindings[12]
    );
    // Only the three views captured without an id entry have their tags cleared: the finish
    // layout, the root and the linked-resource layout.
    this.finishLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resourceLinkedLayout.setTag(null);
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
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((ResourceLinkedViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ResourceLinkedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Added to the existing bits rather than replacing them, so a pending full refresh is kept.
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
    synchronized (this) {
      // Snapshot and reset under the lock, so a setViewModel arriving mid-pass sets 0x1 again and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand viewModelDownloadCodeActionOnInvokeCommand = null;
    BindingCommand viewModelFinishActionOnInvokeCommand = null;
    ResourceLinkedViewModel viewModel = mViewModel;

    // 0x3 covers both bits, so every pass re-reads both commands; with a null view model both stay
    // null and null is handed to bindClick.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.downloadCodeAction
        viewModelDownloadCodeActionOnInvokeCommand = viewModel.getDownloadCodeAction();
      }


      if (viewModel != null) {
        // read viewModel.finishAction
        viewModelFinishActionOnInvokeCommand = viewModel.getFinishAction();
      }
    }
    // The same mask guards the writes, so each click is rebound with the command just read.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBinding.bindClick(this.finishLayout, viewModelFinishActionOnInvokeCommand, false);
      TextBinding.bindClick(this.resourceLinkedLayout, viewModelDownloadCodeActionOnInvokeCommand, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
