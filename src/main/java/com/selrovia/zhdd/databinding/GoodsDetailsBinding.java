/*
 * Holds final references to the views of a goods details layout, plus the GoodsDetailsViewModel
 * bound to it. The views include a banner, a cover image, a rich text view, and shape-styled
 * gallery and price layouts. Because the class is abstract, it is created through a subclass that
 * finds the views and passes them to the constructor, which stores each one once. mViewModel is
 * not assigned in this class.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsViewModel;
import com.sendtion.xrichtext.RichTextView;
import com.youth.banner.Banner;
import com.zhdd.shape.layout.ShapeLinearLayout;
import com.zhdd.shape.view.ShapeTextView;

public abstract class GoodsDetailsBinding extends ViewDataBinding {
  /**
   * Stays null until something outside this class assigns it.
   */
  public GoodsDetailsViewModel mViewModel;

  public final Banner banner;

  public final ShapeTextView content;

  public final ImageView cover;

  public final ShapeLinearLayout galleryLayout;

  public final TextView livingBackground;

  public final ShapeLinearLayout priceLayout;

  public final RichTextView richText;

  public GoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ShapeTextView content, ImageView cover, ShapeLinearLayout galleryLayout,
      TextView livingBackground, ShapeLinearLayout priceLayout, RichTextView richText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.content = content;
    this.cover = cover;
    this.galleryLayout = galleryLayout;
    this.livingBackground = livingBackground;
    this.priceLayout = priceLayout;
    this.richText = richText;
  }
}
