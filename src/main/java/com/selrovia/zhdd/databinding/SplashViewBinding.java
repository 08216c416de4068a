/*
 * Abstract base for a splash screen binding. It stores six views as final fields fixed at
 * construction: two constraint layouts, three image views and a linear layout. It also holds a
 * view model reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashViewBinding extends ViewDataBinding {

    public SplashViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageTop
        , ImageView imageBottom
        , ImageView imageCenter
        , ConstraintLayout contentLayout
        , LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.imageCenter = imageCenter;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageTop;
    public final android.widget.ImageView imageBottom;
    public final android.widget.ImageView imageCenter;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.LinearLayout bottomLayout;

    /**
     * Assigned by SplashViewBindingImpl.setViewModel; no binding in this document reads it.
     */
    public com.selrovia.zhdd.module.splash.SplashViewModel mViewModel;
}
