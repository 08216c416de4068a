/*
 * Base binding for a card-code layout: it holds the view model reference and five views. A
 * subclass maps these views out of the inflated hierarchy, passes them to the constructor and
 * drives all updates.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.qrcode.CardCodeViewModel;

public abstract class CardCodeBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read in executeBindings; it is null until a view model
   * is supplied.
   */
  public CardCodeViewModel mViewModel;

  public final TextView cardCodeText;

  public final LinearLayout cardContainer;

  public final ImageView qrCodeImage;

  public final ImageView cardImage;

  public final TextView tvNickName;

  public CardCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardCodeText, LinearLayout cardContainer, ImageView qrCodeImage,
      ImageView cardImage, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCodeText = cardCodeText;
    this.cardContainer = cardContainer;
    this.qrCodeImage = qrCodeImage;
    this.cardImage = cardImage;
    this.tvNickName = tvNickName;
  }
}
