/*
 * Base binding for an order confirmation screen: it holds name, price, status, time, address and
 * remark texts, a GeneralRoundImageView for the cover and the ConfirmOrderViewModel variable. A
 * subclass supplies the views through the constructor and binds the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderViewModel;
import com.selrovia.zhdd.widget.GeneralRoundImageView;

public abstract class ConfirmOrderBinding extends ViewDataBinding {

    // views
    public final TextView nameText;
    public final TextView priceText;
    public final GeneralRoundImageView coverImage;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView addressText;
    public final TextView remarkText;
    // variables
    public ConfirmOrderViewModel viewModel;

    /**
     * Views are taken in this fixed order and stored as final fields, and _localFieldCount goes to
     * ViewDataBinding unchanged; a subclass has to cast its mapped slots to match this order and
     * these types.
     */
    public ConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView priceText
        , GeneralRoundImageView coverImage
        , TextView statusText
        , TextView timeText
        , TextView addressText
        , TextView remarkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.coverImage = coverImage;
        this.statusText = statusText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.remarkText = remarkText;
    }
}
