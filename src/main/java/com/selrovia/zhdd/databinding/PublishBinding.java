/*
 * Declares the views a publish screen binding exposes: an editable text field, a list, three row
 * layouts with their text views, a label text and a nested toolbar binding. The constructor stores
 * each one once in a final field; the view model reference is left for subclasses to assign.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.publish.PublishViewModel;

public abstract class PublishBinding extends ViewDataBinding {

  public final EditText editText;

  public final RecyclerView recyclerView;

  public final RelativeLayout topLayout;

  public final RelativeLayout middleLayout;

  public final RelativeLayout bottomLayout;

  public final TextView middleText;

  /**
   * A nested binding rather than a view; the shown subclass forwards dirty checks, invalidation
   * and execution to it.
   */
  public final LayoutToolbarBinding toolbarBinding;

  public final TextView topText;

  public final TextView bottomText;

  public final TextView labelText;

  public PublishViewModel mViewModel;

  /**
   * Views arrive already resolved, in the order of this parameter list.
   */
  public PublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RecyclerView recyclerView, RelativeLayout topLayout, RelativeLayout middleLayout,
      RelativeLayout bottomLayout, TextView middleText, LayoutToolbarBinding toolbarBinding, TextView topText,
      TextView bottomText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.middleText = middleText;
    this.toolbarBinding = toolbarBinding;
    this.topText = topText;
    this.bottomText = bottomText;
    this.labelText = labelText;
  }
}
