/*
 * Exposes the views of the fragment_expert_course layout (two RecyclerViews, two LinearLayouts,
 * two TextViews and a MultiStateContainer) together with an ExpertCourseViewModel slot. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The versions without a component parameter pass DataBindingUtil's default component.
 * A subclass supplies setViewModel, and getViewModel returns the stored reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.expert.details.child.ExpertCourseViewModel;
import com.zy.multistatepage.MultiStateContainer;

/**
 * A subclass fills these final view fields through the constructor. After that the fields do not
 * change.
 */
public abstract class ExpertCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final LinearLayout containerAudio;

  @NonNull
  public final MultiStateContainer containerLayout;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final TextView lableIntroduceTv;

  @NonNull
  public final LinearLayout videoCourserLayout;

  @Bindable
  public ExpertCourseViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  public ExpertCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioRv, TextView audioTv, LinearLayout containerAudio,
      MultiStateContainer containerLayout, RecyclerView courseRv, TextView lableIntroduceTv,
      LinearLayout videoCourserLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRv = audioRv;
    this.audioTv = audioTv;
    this.containerAudio = containerAudio;
    this.containerLayout = containerLayout;
    this.courseRv = courseRv;
    this.lableIntroduceTv = lableIntroduceTv;
    this.videoCourserLayout = videoCourserLayout;
  }

  public abstract void setViewModel(@Nullable ExpertCourseViewModel viewModel);

  @Nullable
  public ExpertCourseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and attachToRoot false, so the root view
    // is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ExpertCourseBinding>inflateInternal(inflater, R.layout.fragment_expert_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ExpertCourseBinding>inflateInternal(inflater, R.layout.fragment_expert_course, null, false, component);
  }

  public static ExpertCourseBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpertCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_expert_course.
    return (ExpertCourseBinding) bind(component, view, R.layout.fragment_expert_course);
  }
}
