/*
 * Base binding for a signed-code screen. It holds an image view and a round linear layout that the
 * subclass locates, plus a mutable view-model reference that the subclass's setter assigns and its
 * executeBindings reads.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public abstract class EventSignedCodeBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final GeneralRoundLinearLayout roundLayout;
    public EventSignedCodeViewModel viewModel;


    public EventSignedCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, GeneralRoundLinearLayout roundLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.roundLayout = roundLayout;
    }

}
