/*
 * Holds the one view handle of the simple video screen, the video player found by id, which the
 * concrete binding assigns once in its constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.player.ResourceVideoPlayer;

/**
 * Views of activity_simple_video: the video player.
 */
public abstract class SimpleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ResourceVideoPlayer videoPlayer;

  protected SimpleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResourceVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
