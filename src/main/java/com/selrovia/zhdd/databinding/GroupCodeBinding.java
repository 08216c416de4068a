/*
 * Base binding for a group code card screen. It exposes the QR code image and the rounded card
 * layout, plus the GroupCodeViewModel variable that the subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.group.details.GroupCodeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public abstract class GroupCodeBinding extends ViewDataBinding {
  public final ImageView qrCodeImage;

  public final GeneralRoundLinearLayout cardLayout;

  public GroupCodeViewModel mViewModel;

  public GroupCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImage, GeneralRoundLinearLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
    this.cardLayout = cardLayout;
  }
}
