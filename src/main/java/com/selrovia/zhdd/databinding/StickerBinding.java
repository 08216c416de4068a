/*
 * Abstract base for a sticker screen binding. It holds a button and a StickerView as final fields,
 * plus a view model reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.system.feacher.StickerViewModel;
import com.selrovia.zhdd.sticker.StickerView;

public abstract class StickerBinding extends ViewDataBinding {

    public StickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.stickerView = stickerView;
    }

    /**
     * Null until StickerBindingImpl.setViewModel assigns it.
     */
    public StickerViewModel mViewModel;
    public final Button actionButton;
    public final StickerView stickerView;
}
