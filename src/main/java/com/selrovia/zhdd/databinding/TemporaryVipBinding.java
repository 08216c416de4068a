/*
 * Abstract base for a temporary VIP screen binding. It keeps an icon, a title, a subtitle and a
 * ShapeConstraintLayout container as final fields set in the constructor, plus a view model
 * reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.temporary.TemporaryVipViewModel;
import com.zhdd.shape.layout.ShapeConstraintLayout;

public abstract class TemporaryVipBinding extends ViewDataBinding {

    public TemporaryVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , ShapeConstraintLayout container
        , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    /**
     * Public and not final, so it is null until something assigns it.
     */
    public TemporaryVipViewModel mViewModel;

    public final ImageView icon;
    public final TextView title;
    public final ShapeConstraintLayout container;
    public final TextView subtitle;
}
