/*
 * Declares seven views of a layout and the CourseInfoViewModel they show as public final fields,
 * each assigned once by this constructor from views a subclass has already located.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.details.CourseInfoViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CourseInfoBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final ConstraintLayout rootLayout;

  public final GeneralRoundLinearLayout roundLayout;

  public final CircleImageView authorAvatar;

  public final TextView titleText;

  public final TextView introText;

  public final TextView expertText;

  /**
   * Null until a subclass's setViewModel stores a model; each rebind reads the current value.
   */
  public CourseInfoViewModel mViewModel;

  public CourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ConstraintLayout rootLayout, GeneralRoundLinearLayout roundLayout,
      CircleImageView authorAvatar, TextView titleText, TextView introText, TextView expertText) {
    // CourseInfoBindingImpl passes 1 here, for the one coursesDetails field it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.roundLayout = roundLayout;
    this.authorAvatar = authorAvatar;
    this.titleText = titleText;
    this.introText = introText;
    this.expertText = expertText;
  }
}
