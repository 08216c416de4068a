/*
 * Declares the binding type for the player screen layout, exposing its one SuperPlayerView and
 * static ways to create a binding. The inflate overloads either attach the new view tree to a
 * parent or not, and both end in inflateInternal with R.layout.activity_player, while bind wraps a
 * view tree that already exists. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrovia.zhdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.tencent.liteav.superplayer.SuperPlayerView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SuperPlayerView playerView;

  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperPlayerView playerView) {
    // The base class records the root view and how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree by layout id; the cast assumes the view came
    // from activity_player.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
