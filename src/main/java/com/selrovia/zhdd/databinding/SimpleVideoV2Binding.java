/*
 * Abstract base holding one SuperPlayerView and the SimpleVideoV2ViewModel variable. The
 * constructor forwards localFieldCount to ViewDataBinding and stores the player view.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.video.SimpleVideoV2ViewModel;
import com.tencent.liteav.superplayer.SuperPlayerView;

public abstract class SimpleVideoV2Binding extends ViewDataBinding{
    public final SuperPlayerView superPlayerView;
    /**
     * Public and not final. It stays null until a subclass assigns it.
     */
    public SimpleVideoV2ViewModel viewModel;
    public SimpleVideoV2Binding(Object bindingComponent, View root, int localFieldCount
        , SuperPlayerView superPlayerView
        ){
            super(bindingComponent, root, localFieldCount);
        this.superPlayerView = superPlayerView;

        }

}
