/*
 * Declares the typed view handles and the view-model slot for the message home layout. A subclass
 * finds the views once and passes them in through the constructor, then later assigns the view
 * model and pushes its values into these views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.message.MessageHomeViewModel;

public abstract class MessageHomeBinding extends ViewDataBinding {

    /**
     * Holds the bound view model. The subclass assigns it in its setter and reads it on every
     * binding pass, and it may be null.
     */
    public MessageHomeViewModel viewModel;

    public final TextView actionView;

    public final ImageView arrowIcon;

    public final ImageView badgeIcon;

    public final TextView contentView;

    public final TextView countView;

    public final TextView labelView;

    public final TextView statusView;

    public final TextView subtitleView;

    public final TextView timeView;

    public final ImageView topIcon;

    public final TextView titleView;

    public final TextView valueView;

    /**
     * Only stores what the subclass found. The parameter order differs from the field order, so a
     * subclass must pass each view in its exact position. _localFieldCount goes to
     * ViewDataBinding, which sizes its slots for observed fields from it.
     */
    public MessageHomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView topIcon, TextView titleView,
            TextView subtitleView, TextView actionView,
            TextView labelView, ImageView arrowIcon, TextView countView,
            TextView valueView, TextView timeView, ImageView badgeIcon,
            TextView statusView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topIcon = topIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.labelView = labelView;
        this.arrowIcon = arrowIcon;
        this.countView = countView;
        this.valueView = valueView;
        this.timeView = timeView;
        this.badgeIcon = badgeIcon;
        this.statusView = statusView;
        this.contentView = contentView;
    }

}
