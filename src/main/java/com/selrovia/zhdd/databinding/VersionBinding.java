/*
 * Base type for a version screen layout: it holds the icon image and the version, title and
 * description text views that a concrete binding passes in, plus the view model field that
 * concrete class sets.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.version.VersionViewModel;

public abstract class VersionBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView versionText;

  public final TextView titleText;

  public final TextView descriptionText;

  public VersionViewModel mViewModel;

  /**
   * The local field count goes to the data binding base class, which sizes its table of watched
   * observables from it.
   */
  public VersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView versionText, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.versionText = versionText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
