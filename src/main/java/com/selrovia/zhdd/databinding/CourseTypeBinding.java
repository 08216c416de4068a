/*
 * Holds typed references to the views of one data-bound layout, among them a text input, a
 * ViewPager with a MagicIndicator, a MultiStateContainer, a RecyclerView and an included toolbar
 * binding, together with the view model being bound. CourseTypeBindingImpl finds the views and
 * passes them in, and this constructor only stores them after giving the root and local-field
 * count to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.type.video.CourseTypeViewModel;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourseTypeBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass's setViewModel stores a model.
   */
  public CourseTypeViewModel mViewModel;

  public final TextView centerText;

  public final ViewPager childViewPager;

  public final LinearLayout contentLayout;

  public final EditText inputText;

  public final MultiStateContainer multiState;

  public final LinearLayout rightLayout;

  public final LinearLayout innerLayout;

  public final MagicIndicator magicIndicator;

  public final RecyclerView rvList;

  public final LayoutToolbarBinding toolbar;

  public final TextView labelText;

  /**
   * Arguments are stored into the final fields as given, so their order must match the slot casts
   * the subclass makes.
   */
  public CourseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerText, ViewPager childViewPager, LinearLayout contentLayout, EditText inputText,
      MultiStateContainer multiState, LinearLayout rightLayout, LinearLayout innerLayout,
      MagicIndicator magicIndicator, RecyclerView rvList, LayoutToolbarBinding toolbar,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerText = centerText;
    this.childViewPager = childViewPager;
    this.contentLayout = contentLayout;
    this.inputText = inputText;
    this.multiState = multiState;
    this.rightLayout = rightLayout;
    this.innerLayout = innerLayout;
    this.magicIndicator = magicIndicator;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.labelText = labelText;
  }
}
