/*
 * Base binding that holds a RightDetailsViewModel variable and four views: an icon and three
 * texts, which its subclass assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.details.RightDetailsViewModel;

public abstract class RightDetailsFragmentBinding extends ViewDataBinding {
    // variables
    public RightDetailsViewModel mViewModel;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;

    /**
     * The views are stored as passed, and the subclass decides which inflated view fills each
     * parameter.
     */
    public RightDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleText, TextView valueText, TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }
}
