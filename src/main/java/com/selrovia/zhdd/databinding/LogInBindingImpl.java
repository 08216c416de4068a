/*
 * Keeps the login form and a LogInViewModel in sync in both directions. Five observables are
 * registered through updateRegistration as local fields 0 to 4: the code message, phone number,
 * code, code-enabled flag and service-check status. Their changes return through onFieldChange,
 * which sets one dirty bit each, and executeBindings then pushes the new values into the views. In
 * the other direction, three InverseBindingListener fields copy the checkbox state and both edit
 * texts back into the same observables. The commands are rebound only when the model changes or
 * everything is invalidated, and the included toolbar receives the same model and binds after this
 * binding does.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.module.login.LogInViewModel;

import app.binding.command.BindingCommand;

public class LogInBindingImpl extends LogInBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The root includes layout_toolbar, whose binding goes to slot 7. The size of 17 matches the
    // slot count passed to mapBindings.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {2131558887});
    sViewsWithIds = new SparseIntArray();
    // Slots 8 to 16 are found by id. Slots 1 to 6 come from binding tags; they are the views with
    // expressions, and the constructor clears their tags.
    sViewsWithIds.put(2131363808, 8);
    sViewsWithIds.put(2131363809, 9);
    sViewsWithIds.put(2131363951, 10);
    sViewsWithIds.put(2131362119, 11);
    sViewsWithIds.put(2131363952, 12);
    sViewsWithIds.put(2131362828, 13);
    sViewsWithIds.put(2131361893, 14);
    sViewsWithIds.put(2131361894, 15);
    sViewsWithIds.put(2131363741, 16);
  }

  // views
  public final LayoutToolbarBinding toolbar;

  public final LinearLayout mboundView0;

  public LogInBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public LogInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 5 reserves registration slots 0 to 4 for the observables that
    // executeBindings passes to updateRegistration.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[11]
        , (CheckBox) bindings[6]
        , (LinearLayout) bindings[13]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[16]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (Button) bindings[4]
        , (EditText) bindings[1]
        , (View) bindings[10]
        , (View) bindings[12]
        , (ImageView) bindings[5]
        );
    this.serviceCheckBox.setTag(null);
    this.toolbar = (LayoutToolbarBinding) bindings[7];
    // Registers the toolbar as a contained binding, which hasPendingBindings and invalidateAll
    // then consult alongside this binding's own flags.
    setContainedBinding(this.toolbar);
    this.mboundView0 =  (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.codeEdit.setTag(null);
    this.sendCodeText.setTag(null);
    this.loginButton.setTag(null);
    this.phoneEdit.setTag(null);
    this.wechatLoginImage.setTag(null);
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is bit 6, and every mask in executeBindings includes it. One full pass therefore
      // rebinds all views and also attaches the three write-back listeners, which only this bit
      // triggers.
      mDirtyFlags = 0x40L;
    }
    // Invalidates the included toolbar too, so a full rebind also covers its views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot an observable was registered under in executeBindings. For example,
    // a phoneNumber change arrives as 1 and sets 0x2; any slot outside 0 to 4 returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCodeMessage((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePhoneNumber((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeCode((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeCodeEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeServiceCheckStatus((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeCodeMessage(ObservableField<java.lang.String> CodeMessage, int fieldId) {
    // ObservableField reports a set with field id 0, meaning the whole value changed. Any other id
    // returns false, and no rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePhoneNumber(ObservableField<java.lang.String> PhoneNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCode(ObservableField<java.lang.String> Code, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCodeEnabled(ObservableField<java.lang.Boolean> CodeEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeServiceCheckStatus(ObservableBoolean ServiceCheckStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((LogInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LogInViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 5 lies in every field mask (0x60 through 0x70) but not in the listener-only 0x40
      // check. A new model therefore rereads and re-registers all five observables and rebinds the
      // commands, without attaching the listeners again.
      mDirtyFlags |= 0x20L;
    }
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
    boolean viewModelMCodeEnabledGetValue = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
    java.lang.String viewModelPhoneNumberGetValue = null;
    BindingCommand<java.lang.Boolean> viewModelIsMobileCheckAction = null;
    java.lang.String viewModelCodeMessageGet = null;
    java.lang.String viewModelCodeGetValue = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCodeMessage = null;
    com.selrovia.zhdd.module.login.LogInViewModel viewModel = this.viewModel;
    int sendCodeTextColor = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
    boolean viewModelMServiceCheckStatusGetValue = false;
    androidx.databinding.ObservableBoolean viewModelMServiceCheckStatus = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCodeEnabled = null;
    BindingCommand viewModelGetWeChatLoginAction = null;
    BindingCommand viewModelSendCodeAction = null;
    BindingCommand viewModelLogInAction = null;

    // 0x7f covers all seven bits, so the reads are skipped only when no flag is set at all.
    if ((dirtyFlags & 0x7fL) != 0) {
        // The commands depend only on the model itself, so only bits 5 and 6 reread them. A pure
        // field change such as 0x4 skips this block.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMobileCheckAction()
                    viewModelIsMobileCheckAction = viewModel.isMobileCheckAction();
                    // read viewModel.sendCodeAction
                    viewModelSendCodeAction = viewModel.getSendCodeAction();
                    // read viewModel.logInAction
                    viewModelLogInAction = viewModel.getLogInAction();
                    // read viewModel.weChatLoginAction
                    viewModelGetWeChatLoginAction = viewModel.getWeChatLoginAction();
                }
        }
        // Example: setting the code message makes onChangeCodeMessage add 0x1. Since 0x1 & 0x61 is
        // nonzero, of the field blocks only this one and the matching sendCodeText text update
        // run.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeMessage
                    viewModelCodeMessage = viewModel.getCodeMessage();
                }
                // Registration runs even with null. This drops the listener from a previous
                // model's observable, so that observable's changes stop reaching this binding.
                updateRegistration(0, viewModelCodeMessage);

                if (viewModelCodeMessage != null) {
                    // read viewModel.codeMessage.get()
                    viewModelCodeMessageGet = viewModelCodeMessage.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateRegistration(1, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(2, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGetValue = viewModelCode.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeEnabled
                    viewModelMCodeEnabled = viewModel.getCodeEnabled();
                }
                updateRegistration(3, viewModelMCodeEnabled);

                // read viewModel.codeEnabled.get(), null counts as false
                viewModelMCodeEnabledGetValue = safeUnbox(viewModelMCodeEnabled != null ? viewModelMCodeEnabled.get() : null);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelMCodeEnabledGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // An enabled flag picks the first color resource and a disabled one picks the
                // second, both resolved through sendCodeText. For example, a null flag selects the
                // second.
                sendCodeTextColor = ((viewModelMCodeEnabledGetValue) ? (getColorFromResource(sendCodeText, 2131099846)) : (getColorFromResource(sendCodeText, 2131099936)));
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mServiceCheckStatus
                    viewModelMServiceCheckStatus = viewModel.getMServiceCheckStatus();
                }
                updateRegistration(4, viewModelMServiceCheckStatus);

                if (viewModelMServiceCheckStatus != null) {
                    // read viewModel.mServiceCheckStatus.get()
                    viewModelMServiceCheckStatusGetValue = viewModelMServiceCheckStatus.get();
                }
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs, so
        // a value that serviceCheckListener just wrote back causes no further toggle.
        CompoundButtonBindingAdapter.setChecked(this.serviceCheckBox, viewModelMServiceCheckStatusGetValue);
    }
    // The listeners are attached only on a full invalidation. Because they read viewModel each
    // time they fire, a later model swap needs no reattachment.
    if ((dirtyFlags & 0x40L) != 0) {
        CompoundButtonBindingAdapter.setListeners(this.serviceCheckBox, null, serviceCheckListener);
        // The three nulls leave the before-change, on-change and after-change callbacks unset.
        // Only the write-back listener is attached.
        TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeListener);
        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneListener);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // The toolbar gets the same model, null included, whenever the model or everything is
        // invalidated.
        this.toolbar.setViewModel(viewModel);
        TextBinding.bindClick(this.sendCodeText, viewModelSendCodeAction, false);
        TextBinding.bindClick(this.loginButton, viewModelLogInAction, false);
        TextBinding.bindMobileInput(this.phoneEdit, viewModelIsMobileCheckAction);
        TextBinding.bindClick(this.wechatLoginImage, viewModelGetWeChatLoginAction, false);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // When the user types, codeListener sets the observable, and the change comes back here as
        // bit 0x4. TextViewBindingAdapter.setText leaves the view alone when the text already
        // matches, so the round trip ends there.
        TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // codeEnabled drives both the enabled state and the color of sendCodeText, while
        // codeMessage below drives its text.
        this.sendCodeText.setEnabled(viewModelMCodeEnabledGetValue);
        this.sendCodeText.setTextColor(sendCodeTextColor);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.sendCodeText, viewModelCodeMessageGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneNumberGetValue);
    }
    // Runs on every pass, whatever this binding's flags, so pending toolbar changes are always
    // applied after this binding's own.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public InverseBindingListener serviceCheckListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.mServiceCheckStatus.get()
            //         is viewModel.mServiceCheckStatus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = serviceCheckBox.isChecked();
            androidx.databinding.ObservableBoolean viewModelMServiceCheckStatus = null;
            boolean viewModelMServiceCheckStatusJavaLangObjectNull = false;
            com.selrovia.zhdd.module.login.LogInViewModel viewModel = LogInBindingImpl.this.viewModel;

            viewModelMServiceCheckStatusJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMServiceCheckStatusJavaLangObjectNull) {

                viewModelMServiceCheckStatus = viewModel.getMServiceCheckStatus();

                viewModelMServiceCheckStatusJavaLangObjectNull = (viewModelMServiceCheckStatus) != (null);
                if (viewModelMServiceCheckStatusJavaLangObjectNull) {

                    viewModelMServiceCheckStatus.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires on text changes in codeEdit and writes the current text into viewModel.code. Nothing
     * is written when the model or the field is null.
     */
    public InverseBindingListener codeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            boolean viewModelCodeJavaLangObjectNull = false;
            com.selrovia.zhdd.module.login.LogInViewModel viewModel = LogInBindingImpl.this.viewModel;

            viewModelCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCodeJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires on text changes in phoneEdit and writes the current text into viewModel.phoneNumber.
     * Nothing is written when the model or the field is null.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
            com.selrovia.zhdd.module.login.LogInViewModel viewModel = LogInBindingImpl.this.viewModel;

            viewModelPhoneNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneNumberJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags: bits 0-4 observed fields, bit 5 viewModel, bit 6 invalidate all
    public long mDirtyFlags = -1L;
}
