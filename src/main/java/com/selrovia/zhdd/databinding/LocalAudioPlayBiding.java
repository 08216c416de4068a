/*
 * Holds the one view handle of the local audio screen, the custom audio player found by id, which
 * the concrete binding assigns once in its constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.player.ZddAudioCustomPlayer;

/**
 * Views of activity_local_audio: the audio player.
 */
public abstract class LocalAudioPlayBiding extends ViewDataBinding {
  @NonNull
  public final ZddAudioCustomPlayer audioPlayer;

  protected LocalAudioPlayBiding(Object _bindingComponent, View _root, int _localFieldCount,
      ZddAudioCustomPlayer audioPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
  }
}
