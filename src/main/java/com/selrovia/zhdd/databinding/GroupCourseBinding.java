/*
 * Base binding for a group course tab. It exposes two RecyclerViews for list and grid, an empty
 * layout, a footer, title and count text and a state container as typed fields, plus the
 * GroupCourseViewModel variable. The concrete subclass fills every field from its bindings array,
 * and the constructor only stores them.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.group.details.child.GroupCourseViewModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class GroupCourseBinding extends ViewDataBinding {
  public final RecyclerView listRecyclerView;

  public final TextView titleText;

  public final LinearLayout emptyLayout;

  public final MultiStateContainer stateContainer;

  public final RecyclerView gridRecyclerView;

  public final TextView countText;

  public final LinearLayout footerLayout;

  public GroupCourseViewModel mViewModel;

  public GroupCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView, TextView titleText, LinearLayout emptyLayout,
      MultiStateContainer stateContainer, RecyclerView gridRecyclerView, TextView countText,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.stateContainer = stateContainer;
    this.gridRecyclerView = gridRecyclerView;
    this.countText = countText;
    this.footerLayout = footerLayout;
  }
}
