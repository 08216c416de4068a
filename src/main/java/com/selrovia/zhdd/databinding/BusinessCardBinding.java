/*
 * Holds typed references to the views of a business card layout, so code can reach them without
 * lookups, plus the BusinessCardViewModel the layout is bound to. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding. It then copies each
 * view argument into the public final field of the same name, in parameter order. Only viewModel
 * can change after construction, and it is null until assigned.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.card.BusinessCardViewModel;

/**
 * Abstract, so it is built only through a subclass, which passes the already-inflated views to
 * this constructor.
 */
public abstract class BusinessCardBinding extends ViewDataBinding {
  public final ImageView cardBackgroundImage;

  public final ImageView editImage;

  public final ImageView avatarImage;

  public final EditText companyContentEdit;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView qrCodeImage;

  public final EditText mainBusinessEdit;

  public final RecyclerView itemRecyclerView;

  public final ImageView shareImage;

  public final RelativeLayout headerLayout;

  public final RelativeLayout footerLayout;

  public final TextView companyNameLabel;

  public final TextView userNameLabel;

  public final TextView userPhoneLabel;

  public final TextView jieshaoTitleView;

  public final TextView userTitleLabel;

  public final TextView addressView;

  public final TextView bottomTextView;

  public final ImageView bottomIconView;

  public final TextView bottomNoteView;

  /**
   * Not final and not set by the constructor, so it starts as null and any code reading it must
   * allow for that.
   */
  public BusinessCardViewModel viewModel;

  /**
   * Each view argument is stored as given, so a null argument leaves the matching final field null
   * for the life of the binding.
   */
  public BusinessCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBackgroundImage, ImageView editImage, ImageView avatarImage,
      EditText companyContentEdit, TextView titleView, TextView subtitleView, ImageView qrCodeImage,
      EditText mainBusinessEdit, RecyclerView itemRecyclerView, ImageView shareImage,
      RelativeLayout headerLayout, RelativeLayout footerLayout, TextView companyNameLabel,
      TextView userNameLabel, TextView userPhoneLabel, TextView jieshaoTitleView,
      TextView userTitleLabel, TextView addressView, TextView bottomTextView,
      ImageView bottomIconView, TextView bottomNoteView) {
    // ViewDataBinding is initialized before any field here, since Java requires the super call to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackgroundImage = cardBackgroundImage;
    this.editImage = editImage;
    this.avatarImage = avatarImage;
    this.companyContentEdit = companyContentEdit;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.qrCodeImage = qrCodeImage;
    this.mainBusinessEdit = mainBusinessEdit;
    this.itemRecyclerView = itemRecyclerView;
    this.shareImage = shareImage;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.companyNameLabel = companyNameLabel;
    this.userNameLabel = userNameLabel;
    this.userPhoneLabel = userPhoneLabel;
    this.jieshaoTitleView = jieshaoTitleView;
    this.userTitleLabel = userTitleLabel;
    this.addressView = addressView;
    this.bottomTextView = bottomTextView;
    this.bottomIconView = bottomIconView;
    this.bottomNoteView = bottomNoteView;
  }

}
