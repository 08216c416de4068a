/*
 * Holds references to the video player and two text views of the fragment_expert_introduce layout,
 * plus an ExpertIntroduceViewModel slot that a subclass's setViewModel fills. The static inflate
 * overloads and bind all resolve to ViewDataBinding.inflateInternal or bind with that layout id.
 * Those without a component parameter pass DataBindingUtil's default component.
 */
package com.selrovia.zhdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.expert.details.child.ExpertIntroduceViewModel;
import com.selrovia.zhdd.module.player.ZddVideoCustomPlayer;

public abstract class ExpertIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final ZddVideoCustomPlayer detailPlayer;

  @NonNull
  public final TextView expertIntroduceTv;

  @NonNull
  public final TextView lableIntroduceTv;

  @Bindable
  public ExpertIntroduceViewModel viewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields the subclass
   * will track. The view references are kept as final fields.
   */
  public ExpertIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZddVideoCustomPlayer detailPlayer, TextView expertIntroduceTv, TextView lableIntroduceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
    this.expertIntroduceTv = expertIntroduceTv;
    this.lableIntroduceTv = lableIntroduceTv;
  }

  public abstract void setViewModel(@Nullable ExpertIntroduceViewModel viewModel);

  @Nullable
  public ExpertIntroduceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ExpertIntroduceBinding>inflateInternal(inflater, R.layout.fragment_expert_introduce, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpertIntroduceBinding>inflateInternal(inflater, R.layout.fragment_expert_introduce, null, false, component);
  }

  public static ExpertIntroduceBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpertIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_expert_introduce.
    return (ExpertIntroduceBinding) bind(component, view, R.layout.fragment_expert_introduce);
  }
}
