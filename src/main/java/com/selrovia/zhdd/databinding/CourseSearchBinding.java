/*
 * Declares the twenty-three views of a search layout and the CourserSearchViewModel they show as
 * public final fields, all assigned once by this constructor from views a subclass has located.
 * CourseSearchBindingImpl binds text or clicks on only three of them, searchInput, historyLayout
 * and resultLayout; the others get no binding of their own there and are simply held as
 * references.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.search.CourserSearchViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CourseSearchBinding extends ViewDataBinding {
  public final GeneralRoundConstraintLayout searchBox;

  public final LinearLayout historyLayout;

  public final TextView hotTitle;

  public final TextView clearText;

  public final RecyclerView historyList;

  public final MultiStateContainer stateContainer;

  public final GeneralRoundConstraintLayout filterBox;

  public final LinearLayout filterLayout;

  public final LinearLayout resultLayout;

  public final RecyclerView resultList;

  /**
   * Bound both ways in CourseSearchBindingImpl: its text mirrors viewModel.searchContent and user
   * edits are written back to it.
   */
  public final EditText searchInput;

  public final LinearLayout tagLayout;

  public final LinearLayout tagContainer;

  public final RecyclerView tagList;

  public final RecyclerView hotList;

  /**
   * divider1, divider2 and divider3 are plain View references with no binding logic in
   * CourseSearchBindingImpl.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final RecyclerView suggestList;

  public final LinearLayout emptyLayout;

  public final TextView emptyTitle;

  public final TextView emptyHint;

  public final TextView emptyAction;

  /**
   * Null until setViewModel stores a model; the text watcher and every rebind read this field, so
   * while it is null neither touches any model.
   */
  public CourserSearchViewModel mViewModel;

  public CourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GeneralRoundConstraintLayout searchBox, LinearLayout historyLayout, TextView hotTitle,
      TextView clearText, RecyclerView historyList, MultiStateContainer stateContainer,
      GeneralRoundConstraintLayout filterBox, LinearLayout filterLayout,
      LinearLayout resultLayout, RecyclerView resultList, EditText searchInput,
      LinearLayout tagLayout, LinearLayout tagContainer, RecyclerView tagList,
      RecyclerView hotList, View divider1, View divider2, View divider3,
      RecyclerView suggestList, LinearLayout emptyLayout, TextView emptyTitle, TextView emptyHint,
      TextView emptyAction) {
    // CourseSearchBindingImpl passes 1 for its single observed field, searchContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBox = searchBox;
    this.historyLayout = historyLayout;
    this.hotTitle = hotTitle;
    this.clearText = clearText;
    this.historyList = historyList;
    this.stateContainer = stateContainer;
    this.filterBox = filterBox;
    this.filterLayout = filterLayout;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.tagLayout = tagLayout;
    this.tagContainer = tagContainer;
    this.tagList = tagList;
    this.hotList = hotList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.suggestList = suggestList;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.emptyHint = emptyHint;
    this.emptyAction = emptyAction;
  }
}
