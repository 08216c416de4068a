// Stand-in for Tencent SuperPlayer (not served; the app used a fork): a plain player view showing the cover and a play button; no decoder, so a play stays loading.
package com.tencent.liteav.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SuperPlayerView extends FrameLayout {
    private final ImageView mCover;
    private OnSuperPlayerViewCallback mCallback;
    private SuperPlayerModel mModel;
    private SuperPlayerDef.PlayerMode mPlayerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState mPlayerState = SuperPlayerDef.PlayerState.END;
    private boolean mLoop;
    private boolean mNeedToPause;
    private float mPosition;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onClickPlayButton();
        });
        addView(play, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mCallback = callback;
    }

    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setNeedToPause(boolean needToPause) {
        mNeedToPause = needToPause;
    }

    public void playWithModel(SuperPlayerModel model) {
        mModel = model;
        mPosition = 0;
        String cover = model.coverPictureUrl != null ? model.coverPictureUrl : model.placeholderImage;
        if (cover != null) Glide.with(this).load(cover).into(mCover);
        mPlayerState = model.url == null || model.url.isEmpty() ? SuperPlayerDef.PlayerState.END : SuperPlayerDef.PlayerState.LOADING;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mPlayerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mPlayerState;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        if (mode == mPlayerMode) return;
        SuperPlayerDef.PlayerMode old = mPlayerMode;
        mPlayerMode = mode;
        if (mCallback == null) return;
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) mCallback.onStartFullScreenPlay();
        else if (mode == SuperPlayerDef.PlayerMode.FLOAT) mCallback.onStartFloatWindowPlay();
        else if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) mCallback.onStopFullScreenPlay();
    }

    public void onPause() {
        if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) mPlayerState = SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onResume() {
        if (mPlayerState == SuperPlayerDef.PlayerState.PAUSE) mPlayerState = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void release() {
        mPlayerState = SuperPlayerDef.PlayerState.END;
    }

    public void resetPlayer() {
        mModel = null;
        mPosition = 0;
        mPlayerState = SuperPlayerDef.PlayerState.END;
        mCover.setImageDrawable(null);
    }

    public void seekProgress(int progress) {
        mPosition = Math.max(0, progress);
    }

    public float getCurrentPosition() {
        return mPosition;
    }

    public float getTotalDuration() {
        return 0f;
    }

    // Every event has an empty default, so a screen overrides only what it needs.
    public interface OnSuperPlayerViewCallback {
        default void onStartFullScreenPlay() {
        }

        default void onStopFullScreenPlay() {
        }

        default void onClickFloatCloseBtn() {
        }

        default void onClickSmallReturnBtn() {
        }

        default void onStartFloatWindowPlay() {
        }

        default void onPrepared() {
        }

        default void onPlaying() {
        }

        default void onPlayEnd() {
        }

        default void onError(int code) {
        }

        default void onCourserShare() {
        }

        default void onDownloadCourser() {
        }

        default void onShowCacheListClick() {
        }

        default void onClickPlayButton() {
        }
    }
}
