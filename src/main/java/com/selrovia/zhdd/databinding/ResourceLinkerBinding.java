/*
 * Declares the views of a resource-linking screen binding: layouts for finishing, downloading, a
 * dialog and linked resources, a link edit box, two tab indicators, a pager, a list, a multi-state
 * container and text views. The constructor stores each view once in a final field and leaves the
 * view model reference for subclasses to assign.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.mine.invite.linked.ResourceLinkedViewModel;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ResourceLinkerBinding extends ViewDataBinding {

  public final LinearLayout downloadLayout;

  public final EditText linkEdit;

  public final MultiStateContainer stateContainer;

  public final LinearLayout dialogLayout;

  public final LinearLayout linearLayout;

  public final MagicIndicator tabIndicator;

  public final RecyclerView recyclerView;

  public final LinearLayout resourceLinkedLayout;

  public final ConstraintLayout linkedLayout;

  public final ViewPager viewPager;

  public final MagicIndicator resourceIndicator;

  public final TextView contentText;

  public final LinearLayout finishLayout;

  public final TextView titleText;

  /**
   * Assigned by subclasses in setViewModel; it stays null until then.
   */
  public ResourceLinkedViewModel mViewModel;

  /**
   * Views must be passed in this parameter order, which differs from the order the fields are
   * declared in, so a subclass passing arguments by position has to follow this list.
   */
  public ResourceLinkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout finishLayout, TextView titleText, LinearLayout downloadLayout, EditText linkEdit,
      MultiStateContainer stateContainer, LinearLayout dialogLayout, LinearLayout linearLayout,
      MagicIndicator tabIndicator, RecyclerView recyclerView, LinearLayout resourceLinkedLayout,
      ConstraintLayout linkedLayout, ViewPager viewPager, MagicIndicator resourceIndicator, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishLayout = finishLayout;
    this.titleText = titleText;
    this.downloadLayout = downloadLayout;
    this.linkEdit = linkEdit;
    this.stateContainer = stateContainer;
    this.dialogLayout = dialogLayout;
    this.linearLayout = linearLayout;
    this.tabIndicator = tabIndicator;
    this.recyclerView = recyclerView;
    this.resourceLinkedLayout = resourceLinkedLayout;
    this.linkedLayout = linkedLayout;
    this.viewPager = viewPager;
    this.resourceIndicator = resourceIndicator;
    this.contentText = contentText;
  }
}
