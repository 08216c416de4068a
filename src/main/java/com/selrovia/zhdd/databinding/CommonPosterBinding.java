/*
 * Base binding for a poster screen: it holds the poster image, the poster container, the QR image
 * and the CommonPosterViewModel variable. CommonPosterBindingImpl supplies the mapped views and
 * does the binding work.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.CommonPosterViewModel;

public abstract class CommonPosterBinding extends ViewDataBinding {

    // views
    public final ImageView posterImage;
    public final ConstraintLayout postLayout;
    public final ImageView qrImage;
    // variables
    public CommonPosterViewModel viewModel;

    /**
     * The views are taken in this exact order, and _localFieldCount goes to ViewDataBinding as it
     * is; the implementation passes 0 because it observes no fields.
     */
    public CommonPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView posterImage
        , ConstraintLayout postLayout
        , ImageView qrImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.postLayout = postLayout;
        this.qrImage = qrImage;
    }
}
