/*
 * Base data binding type for a post preview screen. It keeps final references to the layout's
 * views and the current MultiPostPreviewViewModel, so callers can reach any view directly without
 * looking it up by id. The implementing subclass resolves the views from the inflated layout and
 * supplies them once through the constructor. This class binds no values itself. mViewModel starts
 * as null and is assigned only through the subclass's setViewModel, which also schedules a rebind.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewViewModel;
import com.selrovia.zhdd.sticker.StickerView;
import com.selrovia.zhdd.widget.GeneralRoundImageView;
import com.minminaya.widget.GeneralRoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MultiPostPreviewBinding extends ViewDataBinding {

  /**
   * The view fields are final, so each stays the same object for the life of the binding, even
   * when the view model is replaced.
   */
  public final LinearLayout layoutUserInfo;

  public final TextView textCompanyName;

  public final TextView textCurrentTime;

  public final LinearLayout layoutCompany;

  public final TextView textPostTitle;

  public final LinearLayout layoutDayOfWeek;

  public final TextView textShareHint;

  public final GeneralRoundLinearLayout layoutLabel;

  public final ImageView imageAvatar;

  public final ImageView imageQrCode;

  public final FrameLayout frameContent;

  public final View viewDivider;

  public final ConstraintLayout layoutPreviewCard;

  public final StickerView stickerView;

  public final TextView textShareButton;

  public final GeneralRoundLinearLayout layoutWatermark;

  public final CircleImageView imageCompanyLogo;

  public final LinearLayout layoutFooter;

  public final TextView textFooter;

  public final GeneralRoundImageView imageBackground;

  public final LinearLayout layoutBottom;

  public final TextView textDayOfWeek;

  /**
   * Holds the last view model handed to setViewModel. It is public and mutable so the subclass can
   * read it during executeBindings, and it is null until a view model is set.
   */
  public MultiPostPreviewViewModel mViewModel;

  /**
   * Takes the views in the exact order in which the subclass casts them from its bindings array.
   * Several parameters share a type, so swapping two of them would still compile but wire the
   * wrong view. _localFieldCount tells ViewDataBinding how many observable fields it must keep
   * listeners for.
   */
  public MultiPostPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutUserInfo, TextView textCompanyName, TextView textCurrentTime,
      LinearLayout layoutCompany, TextView textPostTitle, LinearLayout layoutDayOfWeek,
      TextView textShareHint, GeneralRoundLinearLayout layoutLabel, ImageView imageAvatar,
      ImageView imageQrCode, FrameLayout frameContent, View viewDivider,
      ConstraintLayout layoutPreviewCard, StickerView stickerView, TextView textShareButton,
      GeneralRoundLinearLayout layoutWatermark, CircleImageView imageCompanyLogo,
      LinearLayout layoutFooter, TextView textFooter, GeneralRoundImageView imageBackground,
      LinearLayout layoutBottom, TextView textDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutUserInfo = layoutUserInfo;
    this.textCompanyName = textCompanyName;
    this.textCurrentTime = textCurrentTime;
    this.layoutCompany = layoutCompany;
    this.textPostTitle = textPostTitle;
    this.layoutDayOfWeek = layoutDayOfWeek;
    this.textShareHint = textShareHint;
    this.layoutLabel = layoutLabel;
    this.imageAvatar = imageAvatar;
    this.imageQrCode = imageQrCode;
    this.frameContent = frameContent;
    this.viewDivider = viewDivider;
    this.layoutPreviewCard = layoutPreviewCard;
    this.stickerView = stickerView;
    this.textShareButton = textShareButton;
    this.layoutWatermark = layoutWatermark;
    this.imageCompanyLogo = imageCompanyLogo;
    this.layoutFooter = layoutFooter;
    this.textFooter = textFooter;
    this.imageBackground = imageBackground;
    this.layoutBottom = layoutBottom;
    this.textDayOfWeek = textDayOfWeek;
  }
}
