/*
 * Holds references to the split code input view and the verify-code text view of the code entry
 * screen, along with the InputMessageCodeViewModel a subclass sets. The views are passed in by
 * constructor position.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.login.inputCode.InputMessageCodeViewModel;

public abstract class InputCodeBinding extends ViewDataBinding {

    public final com.selrovia.core.widgets.edittext.SplitEditTextView codeInput;

    public final TextView verifyCode;

    /**
     * Stays null until a subclass assigns it.
     */
    public InputMessageCodeViewModel mViewModel;

    public InputCodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.selrovia.core.widgets.edittext.SplitEditTextView codeInput,
        TextView verifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.verifyCode = verifyCode;
    }


}
