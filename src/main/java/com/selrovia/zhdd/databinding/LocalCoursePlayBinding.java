/*
 * Abstract holder that keeps the SuperPlayerView from the inflated layout and a
 * LocalCoursePlayViewModel for its implementing subclass to use.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.local.video.LocalCoursePlayViewModel;
import com.tencent.liteav.superplayer.SuperPlayerView;

public abstract class LocalCoursePlayBinding extends ViewDataBinding {
  public final SuperPlayerView playerView;

  public LocalCoursePlayViewModel viewModel;

  public LocalCoursePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
