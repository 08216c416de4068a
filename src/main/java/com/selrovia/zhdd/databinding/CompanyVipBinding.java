/*
 * Base binding for a VIP card screen: it holds a container layout, title, subtitle and price
 * texts, an icon and the CompanyVipViewModel variable. CompanyVipBindingImpl supplies the views
 * and binds the click on the container layout.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.lead.CompanyVipViewModel;

public abstract class CompanyVipBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout vipLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView vipIcon;
    public final TextView priceText;
    // variables
    public CompanyVipViewModel viewModel;

    /**
     * The parameter order here must match the casts in CompanyVipBindingImpl, which pass slot 1 as
     * vipLayout, 5 as titleText, 4 as subtitleText, 2 as vipIcon and 3 as priceText.
     */
    public CompanyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout vipLayout
        , TextView titleText
        , TextView subtitleText
        , ImageView vipIcon
        , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipLayout = vipLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.vipIcon = vipIcon;
        this.priceText = priceText;
    }
}
