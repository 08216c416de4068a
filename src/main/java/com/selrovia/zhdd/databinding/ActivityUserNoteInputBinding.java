/*
 * Declares the binding of the code-entry page, exposing the included title bar, three text views
 * and a VerificationCodeInputView, plus a listener that the implementing class wires to
 * tvAgainGet's click.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.activity.UserNoteInputActivity;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Views of activity_user_note_input, the SMS code page, and its click listener variable.
 */
public abstract class ActivityUserNoteInputBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgainGet;

  @NonNull
  public final TextView tvHint;

  /**
   * No binding expression in the implementation touches this view; it is only handed over from
   * slot 5.
   */
  @NonNull
  public final VerificationCodeInputView vCodeView;

  @Bindable
  protected UserNoteInputActivity.EventListener mListener;

  protected ActivityUserNoteInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding rlayTitleBar, TextView tv2, TextView tvAgainGet, TextView tvHint,
      VerificationCodeInputView vCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlayTitleBar = rlayTitleBar;
    this.tv2 = tv2;
    this.tvAgainGet = tvAgainGet;
    this.tvHint = tvHint;
    this.vCodeView = vCodeView;
  }

  /**
   * A new listener takes effect at the next scheduled bind, not immediately; null removes the
   * tvAgainGet click handler.
   */
  public abstract void setListener(@Nullable UserNoteInputActivity.EventListener listener);
}
