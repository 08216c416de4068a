/*
 * Fills the live course details screen from LiveCourseDetailsViewModel. The title and watch status
 * come from an observable live info bean, the time line comes from a separate observable string,
 * and three click commands come from the view model itself. The two observables are watched in
 * local slots 0 and 1; a change to either sets its own dirty bit through onFieldChange, while
 * setViewModel sets a bit that covers everything. executeBindings reads and clears mDirtyFlags
 * under a lock, recomputes only the groups whose mask matches, writes them to the views, and then
 * runs the included toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.model.vo.bean.kt.LiveCourserBean;
import com.selrovia.zhdd.module.course.live.LiveCourseDetailsViewModel;
import com.selrovia.zhdd.R;
import com.zhdd.shape.view.ShapeTextView;

import app.binding.command.BindingCommand;

public class LiveCourseDetailsBindingImpl extends LiveCourseDetailsBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots in all: 0 is the root, 1 to 6 are tagged views, 7 is the included toolbar, and 8
    // and 9 are looked up by the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.selrovia.zhdd.R.id.liveCover, 8);
    sViewsWithIds.put(R.id.webView, 9);
  }
  // views
  public final LinearLayout mboundView0;
  public final ShapeTextView mboundView6;
  public final LayoutToolbarBinding mboundView7;

  public LiveCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public LiveCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves the two observable slots used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (com.zhdd.shape.view.ShapeTextView) bindings[3]
      , (com.zhdd.shape.view.ShapeTextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (com.selrovia.zhdd.widget.NoScrollWebView) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (com.zhdd.shape.view.ShapeTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[7];
    setContainedBinding(this.mboundView7);
    this.orderButton.setTag(null);
    this.shareButton.setTag(null);
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    this.watchStatusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set. Each mask in executeBindings (0xf, 0xd, 0xc and 0xe) includes that
        // bit, so every group is recomputed.
        mDirtyFlags = 0x8L;
    }
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the viewModel variable
    if (9 == variableId) {
      setViewModel((LiveCourseDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LiveCourseDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The slot number decides the cast. The slot order comes from the updateRegistration calls
      // in executeBindings: slot 0 holds the live info bean and slot 1 holds the time string.
      case 0 :
        return onChangeLiveInfo((ObservableField<LiveCourserBean>) object, fieldId);
      case 1 :
        return onChangeLiveTimeInfo((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observable changed
  public final boolean onChangeLiveInfo(ObservableField<LiveCourserBean> LiveInfo, int fieldId) {
    // Sets bit 0x1, which only the 0xd mask reads. A new bean therefore refreshes the title and
    // watch status but leaves the time and the clicks alone. Any other field id returns false and
    // changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLiveTimeInfo(ObservableField<String> LiveTimeInfo, int fieldId) {
    // Sets bit 0x2, which only the 0xe mask catches, so only timeText is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    java.lang.String stateString = null;
    BindingCommand enterLiveAction = null;
    java.lang.String nameString = null;
    BindingCommand shareLiveAction = null;
    BindingCommand orderLiveAction = null;
    java.lang.String timeStringGetLiveTimeInfoGet = null;
    LiveCourseDetailsViewModel viewModel = mViewModel;

    // Example: if only the time observable fires, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so the
    // bean is not read, while 0x2 & 0xe is nonzero, so only the time text is reloaded and written.
    if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getLiveInfo()
                ObservableField<LiveCourserBean> viewModelLiveInfoGetLiveInfoObj = (viewModel != null) ? viewModel.getLiveInfo() : null;

                // Registering again on each pass moves the slot 0 listener to whatever observable
                // the current view model returns, or drops it when that observable is null.
                updateRegistration(0, viewModelLiveInfoGetLiveInfoObj);

                LiveCourserBean viewModelLiveInfoGetLiveInfo = null;
                if (viewModelLiveInfoGetLiveInfoObj != null) {
                    // read viewModel.getLiveInfo().get()
                    viewModelLiveInfoGetLiveInfo = viewModelLiveInfoGetLiveInfoObj.get();
                }

                // If the view model, the observable or the bean is null, nameString and
                // stateString stay null, and they are still written to the views in the 0xd block.
                if (viewModelLiveInfoGetLiveInfo != null) {
                    // read viewModel.getLiveInfo().get().getName()
                    nameString = viewModelLiveInfoGetLiveInfo.getName();
                    // read viewModel.getLiveInfo().get().getWatchStatusText()
                    stateString = viewModelLiveInfoGetLiveInfo.getWatchStatusText();
                }
            }
            // Commands are fetched only when the view model bit or the invalidate-all bit is set.
            // A null view model leaves all three commands null, and they are still passed to
            // bindClick.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                shareLiveAction = viewModel.getShareLiveAction();
                orderLiveAction = viewModel.getOrderLiveAction();
                enterLiveAction = viewModel.getEnterLiveAction();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.getLiveTimeInfo()
                    ObservableField<java.lang.String> viewModelLiveTimeInfoObj = (viewModel != null) ? viewModel.getLiveTimeInfo() : null;

                    // This is the slot 1 registration, which matches case 1 in onFieldChange.
                    updateRegistration(1, viewModelLiveTimeInfoObj);

                    if (viewModelLiveTimeInfoObj != null) {
                        // read viewModel.getLiveTimeInfo().get()
                        timeStringGetLiveTimeInfoGet = viewModelLiveTimeInfoObj.get();
                    }
                }
        }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.timeText, timeStringGetLiveTimeInfoGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The toolbar gets the same view model whenever the view model is replaced or everything
        // is invalidated.
        this.mboundView7.setViewModel(viewModel);
        TextBinding.bindClick(this.mboundView6, enterLiveAction, false);
        TextBinding.bindClick(this.orderButton, orderLiveAction, false);
        TextBinding.bindClick(this.shareButton, shareLiveAction, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.watchStatusView, stateString);
        TextViewBindingAdapter.setText(this.titleText, nameString);
    }
    // Runs the included toolbar's own pending bindings after this layout's bindings, on every
    // pass.
    executeBindingsOn(mboundView7);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): liveInfo
      flag 1 (0x2L): liveTimeInfo
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
