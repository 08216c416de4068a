/*
 * Binds the publish screen both ways: the view model's content string fills the edit text, and
 * edits flow back through contentWatcher into the same observable field. The current label's name
 * fills the label text, the select-type command becomes the label's click handler, and the view
 * model is also pushed into an included toolbar binding. Dirty bits are 0x1 content, 0x2 current
 * type, 0x4 toolbar, 0x8 view model and 0x10 full refresh; executeBindings reads, registers and
 * writes only the parts whose bits are set, then runs the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.module.find.publish.PublishViewModel;

import app.binding.command.BindingCommand;

public class PublishBindingImpl extends PublishBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Declares one included layout inside the root (index 0), whose binding is placed in slot 3 of
    // the eleven-element array.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {2131558887});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363337, 4);
    sViewsWithIds.put(2131363807, 5);
    sViewsWithIds.put(2131363338, 6);
    sViewsWithIds.put(2131363683, 7);
    sViewsWithIds.put(2131363339, 8);
    sViewsWithIds.put(2131363809, 9);
    sViewsWithIds.put(2131362604, 10);
  }

  // views
  public final LinearLayout rootLayout;

  public PublishBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public PublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field slots are reserved; onFieldChange maps slot 0 to content, 1 to the current
    // type and 2 to the toolbar binding.
    super(bindingComponent, root, 3,
        (EditText) bindings[2],
        (RecyclerView) bindings[10],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[8],
        (TextView) bindings[7],
        (LayoutToolbarBinding) bindings[3],
        (TextView) bindings[5],
        (TextView) bindings[9],
        (TextView) bindings[1]);
    this.editText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included toolbar to this binding so its rebind requests are routed through this
    // one.
    setContainedBinding(this.toolbarBinding);
    this.labelText.setTag(null);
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
    // Pending if either this binding's own bits or the toolbar's are set.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // The toolbar is invalidated too, so a full refresh covers the included layout as well.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((PublishViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PublishViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x8 is part of masks 0x19, 0x18 and 0x1a, so a new view model refreshes the content, the
      // click command, the toolbar and the label name.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelCurrentType((ObservableField<LabelBean>) object, fieldId);
      case 2 :
        return onChangeToolbarBinding((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelContent(ObservableField<String> ViewModelContent,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCurrentType(
      ObservableField<LabelBean> ViewModelCurrentType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeToolbarBinding(LayoutToolbarBinding ToolbarBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    String viewModelContentGet = null;
    LabelBean viewModelCurrentTypeGet = null;
    PublishViewModel viewModel = mViewModel;
    BindingCommand viewModelSelectTypeActionOnInvokeCommand = null;
    String javaLangStringViewModelName = null;

    // 0x1b holds every bit except the toolbar's 0x4, so a toolbar-only change skips all view model
    // reads.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<String> viewModelContent = null;
        if (viewModel != null) {
          // read viewModel.content
          viewModelContent = viewModel.getContent();
        }
        updateRegistration(0, viewModelContent);
        if (viewModelContent != null) {
          viewModelContentGet = viewModelContent.get();
        }
      }

      // The select-type command is not observed, so it is re-read only when the view model changes
      // or on a full refresh.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.selectTypeAction
            viewModelSelectTypeActionOnInvokeCommand = viewModel.getSelectTypeAction();
          }
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<LabelBean> viewModelCurrentType = null;
        if (viewModel != null) {
          // read viewModel.currentType
          viewModelCurrentType = viewModel.getCurrentType();
        }
        updateRegistration(1, viewModelCurrentType);
        if (viewModelCurrentType != null) {
          viewModelCurrentTypeGet = viewModelCurrentType.get();
        }

        // A null current label leaves the name null, and that null is still written to labelText.
        if (viewModelCurrentTypeGet != null) {
          // read viewModel.currentType.name
          javaLangStringViewModelName = viewModelCurrentTypeGet.getName();
        }
      }
    }
    // Example: an edit sets content, which sets 0x1; 0x1 & 0x19 is nonzero, so the text is written
    // to editText, while the 0x10, 0x18 and 0x1a steps are skipped.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.editText, viewModelContentGet);
    }
    // The text watcher is attached only on a full refresh, when 0x10 is set.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // The toolbar gets the same view model, and the label's click command is rebound, both under
      // mask 0x18.
      this.toolbarBinding.setViewModel(viewModel);
      TextBinding.bindClick(this.labelText, viewModelSelectTypeActionOnInvokeCommand, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.labelText, javaLangStringViewModelName);
    }
    // Runs the toolbar's pending bindings in this same pass, after its view model was set above.
    executeBindingsOn(toolbarBinding);
  }
  // Writes the edited text back into viewModel.content
  public InverseBindingListener contentWatcher = new InverseBindingListener() {

          // Called when the edit text changes; reads its current text and stores it in the view
          // model's content field.
          @Override
          public void onChange() {
        // Inverse of: viewModel.content.set(textViewText);
          String textViewText = TextViewBindingAdapter.getTextString(editText);
          // read viewModel.content.set(textViewText)
          PublishViewModel viewModel1 = mViewModel;
          ObservableField<String> viewModelContent = null;
          boolean viewModel1JavaLangObjectNull = (viewModel1) != (null);
          // A null view model or a null content field turns the write-back into a no-op.
          if (viewModel1JavaLangObjectNull) {

              viewModelContent = viewModel1.getContent();

              boolean viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
              if (viewModelContentJavaLangObjectNull) {

                  // Setting the field notifies its listeners; this binding's slot 0 listener then
                  // sets 0x1 and schedules a rebind.
                  viewModelContent.set(((String) (textViewText)));
              }
          }
          }
  };
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel.currentType
      flag 2 (0x4L): toolbarBinding
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
