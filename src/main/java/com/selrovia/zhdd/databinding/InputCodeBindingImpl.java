/*
 * Keeps the code-entry screen in step with an InputMessageCodeViewModel. executeBindings reads the
 * view model's observable fields and commands and pushes them into the views, and inputListener
 * carries typed text back the other way. A field change or a variable change only sets bits in
 * mDirtyFlags and asks for a rebind. The next executeBindings takes and clears those bits under
 * the lock, then redoes only the view updates whose masks they hit. The included toolbar binding
 * gets the same view model and is flushed at the end of each pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.core.widgets.edittext.SplitEditTextView;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.login.inputCode.InputMessageCodeViewModel;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

/**
 * Binds the code input screen. codeInput, verifyCode and sendView follow four observable fields of
 * the view model, and codeInput also writes back into smsCode. Dirty bits are listed in the flag
 * mapping at the bottom.
 */
public class InputCodeBindingImpl extends InputCodeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots: 0 is the root, 1 sendView, 2 codeInput, 3 verifyCode and 4 the
    // included toolbar. The constructor casts by these indexes, so they must match the layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
    sViewsWithIds = null;
  }
  // views
  public final LinearLayout rootLayout;
  public final TextView sendView;
  // included toolbar layout
  public final LayoutToolbarBinding toolbarBinding;

  // writes the text typed into codeInput back to viewModel.smsCode
  public InverseBindingListener inputListener = new InverseBindingListener() {
    // Called from the text watcher that executeBindings attaches to codeInput. It reads the text
    // first. It stores nothing while the view model or its smsCode field is null, so text typed
    // before setViewModel is not kept.
    @Override
    public void onChange() {
      ObservableField<String> viewModelSmsCode = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      InputMessageCodeViewModel viewModel = mViewModel;
      // viewModel.getSmsCode()
      ObservableField<String> viewModelSmsCode1 = null;
      // viewModelSmsCode1 != null
      boolean viewModelSmsCode1JavaLangObjectNull = false;
      // current text of codeInput
      String codeInputJavaLangObjectGetBoundViewApiAndroidWidgetTextS = null;

      codeInputJavaLangObjectGetBoundViewApiAndroidWidgetTextS = TextViewBindingAdapter.getTextString(codeInput);

      if ((viewModel) != (null)) {
        viewModelJavaLangObjectNull = true;
      }
      if (viewModelJavaLangObjectNull) {
        viewModelSmsCode1 = viewModel.getSmsCode();

        viewModelSmsCode1JavaLangObjectNull = (viewModelSmsCode1) != (null);
        if (viewModelSmsCode1JavaLangObjectNull) {
          viewModelSmsCode = viewModelSmsCode1;
        }
      }
      if (viewModelSmsCode1JavaLangObjectNull) {
        // Setting smsCode fires onChangeViewModelSmsCode, which sets bit 0x1 and leads to setText
        // on codeInput with the same string. The library's setText returns early when the contents
        // are unchanged, so the cursor stays put and no write-back loop forms.
        viewModelSmsCode.set(codeInputJavaLangObjectGetBoundViewApiAndroidWidgetTextS);
      }
    }
  };

  public InputCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count of 5 must cover every index the constructor below casts, 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public InputCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the local field count, one registration slot each for smsCode, codeEnabled,
    // codeMessage and sendMessage. These match ids 0 to 3 in updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (SplitEditTextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags on views that are now held as fields.
    this.codeInput.setTag(null);
    this.verifyCode.setTag(null);
    this.toolbarBinding = (LayoutToolbarBinding) bindings[4];
    // Marks the toolbar as a contained binding of this one. invalidateAll and hasPendingBindings
    // also reach into it directly.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sendView = (TextView) bindings[1];
    this.sendView.setTag(null);
    setRootTag(root);
    // Queues the first full pass, which attaches the text watcher and reads every field and
    // command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This is an assignment, not an OR. Earlier bits can go because 0x20 is part of every
            // mask in executeBindings and so forces every update.
            mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if this binding has any bit set or its toolbar has unbound changes.
      // The toolbar check runs after the lock is released.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings. Unknown slots
    // return false and the change is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSmsCode((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelCodeEnabled((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelCodeMessage((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelSendMessage((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9: the viewModel variable
    if (9 == variableId) {
      setViewModel((InputMessageCodeViewModel) variable);
    }
    else {
      // Any other variable id is not handled here and is reported back as false.
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onChangeViewModelCodeEnabled(ObservableField<Boolean> ViewModelCodeEnabled, int fieldId) {
    // Only fieldId 0, a change of the whole field, sets bit 0x2 and returns true, which makes the
    // base class schedule a rebind. Other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 set here reaches only the text of verifyCode.
   */
  public final boolean onChangeViewModelCodeMessage(ObservableField<String> ViewModelCodeMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 set here reaches only the text of sendView.
   */
  public final boolean onChangeViewModelSendMessage(ObservableField<String> ViewModelSendMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock. A change that arrives mid-pass then sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelSmsCodeJavaLangObjectGetBoundViewApiAndroidWidgetTextS = null;
    String viewModelCodeMessageGet = null;
    String viewModelSendMessageGet = null;
    Boolean viewModelCodeEnabledJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = null;
    ObservableField<String> viewModelSmsCode = null;
    ObservableField<Boolean> viewModelCodeEnabled = null;
    InputMessageCodeViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = false;
    ObservableField<String> viewModelCodeMessage = null;
    ObservableField<String> viewModelSendMessage = null;
    BindingCommand<String> viewModelCodeInputFinishAction = null;
    BindingCommand viewModelResendCodeAction = null;

    // Mask 0x31 means smsCode, viewModel or full rebind. After setViewModel the flags are 0x10,
    // and 0x10 & 0x31 = 0x10, so smsCode is re-read and re-registered. A lone smsCode change (0x1)
    // skips the other three fields.
    if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
            // read viewModel.smsCode
            viewModelSmsCode = viewModel.getSmsCode();
        }
        // Runs even when viewModelSmsCode is null. Slot 0 then follows the current view model, and
        // a null drops the listener on the old field.
        updateRegistration(0, viewModelSmsCode);


        if (viewModelSmsCode != null) {
            // read viewModel.smsCode.get()
            viewModelSmsCodeJavaLangObjectGetBoundViewApiAndroidWidgetTextS = viewModelSmsCode.get();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
            // read viewModel.codeEnabled
            viewModelCodeEnabled = viewModel.getCodeEnabled();
        }
        updateRegistration(1, viewModelCodeEnabled);


        if (viewModelCodeEnabled != null) {
            // read viewModel.codeEnabled.get()
            viewModelCodeEnabledJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = viewModelCodeEnabled.get();
        }


        // read ViewDataBinding.safeUnbox(viewModel.codeEnabled.get())
        viewModelJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet = ViewDataBinding.safeUnbox(viewModelCodeEnabledJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
            // read viewModel.codeMessage
            viewModelCodeMessage = viewModel.getCodeMessage();
        }
        updateRegistration(2, viewModelCodeMessage);


        if (viewModelCodeMessage != null) {
            // read viewModel.codeMessage.get()
            viewModelCodeMessageGet = viewModelCodeMessage.get();
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
            // read viewModel.sendMessage
            viewModelSendMessage = viewModel.getSendMessage();
        }
        updateRegistration(3, viewModelSendMessage);


        if (viewModelSendMessage != null) {
            // read viewModel.sendMessage.get()
            viewModelSendMessageGet = viewModelSendMessage.get();
        }
    }
    // Commands are not observed. They are re-read only when the view model is replaced or on a
    // full rebind (mask 0x30).
    if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
            // read viewModel.codeInputFinishAction
            viewModelCodeInputFinishAction = viewModel.getCodeInputFinishAction();
            // read viewModel.resendCodeAction
            viewModelResendCodeAction = viewModel.getResendCodeAction();
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.codeInput, viewModelSmsCodeJavaLangObjectGetBoundViewApiAndroidWidgetTextS);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // The same 0x30 mask hands the view model to the toolbar, so the toolbar switches together
        // with the commands.
        TextBinding.bindInputCode(this.codeInput, viewModelCodeInputFinishAction);
        TextBinding.bindClick(this.verifyCode, viewModelResendCodeAction, false);
        this.toolbarBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Uses mask 0x20 alone, so the watcher is attached only on a full rebind. It writes
        // through inputListener, which reads mViewModel at call time.
        TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, inputListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Receives false when the view model, the field or its value is null, because safeUnbox
        // maps a null Boolean to false.
        this.verifyCode.setEnabled(viewModelJavaLangObjectNullAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeEnabledGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.verifyCode, viewModelCodeMessageGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.sendView, viewModelSendMessageGet);
    }
    // Runs the toolbar's pending bindings in this same pass, so the view model pushed above
    // reaches the toolbar views now.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  /**
   * Bit 0x1 drives only the setText on codeInput. As with the other fields, only fieldId 0 counts.
   */
  public final boolean onChangeViewModelSmsCode(ObservableField<String> ViewModelSmsCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets bit 0x10, which is in every mask except the watcher's 0x20. As a result all four fields
   * and both commands are re-read. notifyPropertyChanged(9) reports the variable change to
   * observers of this binding.
   */
  public void setViewModel(InputMessageCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0x1L: viewModel.smsCode
   flag 0x2L: viewModel.codeEnabled
   flag 0x4L: viewModel.codeMessage
   flag 0x8L: viewModel.sendMessage
   flag 0x10L: viewModel
   flag 0x20L: full rebind
  flag mapping end*/
}
