// Stand-in for Tencent SuperPlayer (not served; the app used a fork): a plain player view showing the cover, a play button and the share control; no decoder: it reads the media's duration from its header and plays it by the clock.
package com.tencent.liteav.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class SuperPlayerView extends FrameLayout {
    private final ImageView mCover;
    private OnSuperPlayerViewCallback mCallback;
    private SuperPlayerModel mModel;
    private SuperPlayerDef.PlayerMode mPlayerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState mPlayerState = SuperPlayerDef.PlayerState.END;
    private boolean mLoop;
    private boolean mNeedToPause;
    private float mPosition;
    private float mDuration;
    private long mStartedAt;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mEnd = this::onEnd;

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
        TextView share = new TextView(context);
        share.setText("分享");
        share.setTextColor(Color.WHITE);
        share.setPadding(24, 16, 24, 16);
        share.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onCourserShare();
        });
        addView(share, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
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

    /**
     * Nothing is decoded or drawn beyond the cover: a background thread reads only the media's
     * length, then a main-thread timer plays it by the clock, unlike Tencent's view, which streams
     * and renders the video. A reply that arrives for an earlier model, or after a reset or
     * release, is dropped by the check in the posted block.
     */
    public void playWithModel(SuperPlayerModel model) {
        mMain.removeCallbacks(mEnd);
        mModel = model;
        mPosition = 0;
        mDuration = 0;
        String cover = model.coverPictureUrl != null ? model.coverPictureUrl : model.placeholderImage;
        if (cover != null) Glide.with(this).load(cover).into(mCover);
        // playAction 1 shows the cover and waits for the play button; otherwise the media loads and plays.
        boolean play = model.url != null && !model.url.isEmpty() && model.playAction != 1;
        mPlayerState = play ? SuperPlayerDef.PlayerState.LOADING : SuperPlayerDef.PlayerState.END;
        if (play) new Thread(() -> {
            float duration = readDuration(model.url);
            mMain.post(() -> {
                if (mModel != model || mPlayerState != SuperPlayerDef.PlayerState.LOADING) return;
                if (duration <= 0) {
                    mPlayerState = SuperPlayerDef.PlayerState.END;
                    if (mCallback != null) mCallback.onError(-1);
                    return;
                }
                mDuration = duration;
                start();
                if (mCallback != null) mCallback.onPrepared();
                if (mCallback != null) mCallback.onPlaying();
            });
        }, "player-stand-in").start();
    }

    /** Seconds of media, from an MP4's movie header or an MP3's Xing/Info frame count; 0 when unreadable. */
    static float readDuration(String url) {
        try (InputStream in = url.startsWith("/") ? new FileInputStream(url) : new java.net.URL(url).openStream()) {
            byte[] b = in.readNBytes(4096);
            String text = new String(b, StandardCharsets.ISO_8859_1);
            int at = text.indexOf("mvhd");
            if (at >= 0) {
                ByteBuffer bb = ByteBuffer.wrap(b, at + 4, b.length - at - 4);
                int version = bb.get();
                bb.position(bb.position() + (version == 1 ? 19 : 11));
                long scale = bb.getInt() & 0xffffffffL;
                return (version == 1 ? bb.getLong() : bb.getInt() & 0xffffffffL) / (float) scale;
            }
            int sync = 0;
            while (sync + 3 < b.length && !((b[sync] & 0xff) == 0xff && (b[sync + 1] & 0xe0) == 0xe0)) sync++;
            at = Math.max(text.indexOf("Xing"), text.indexOf("Info"));
            if (at > sync && at + 12 <= b.length && (b[at + 7] & 1) != 0) {
                int version = (b[sync + 1] >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
                int rate = new int[] {44100, 48000, 32000}[(b[sync + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                return ByteBuffer.wrap(b, at + 8, 4).getInt() * (version == 3 ? 1152f : 576f) / rate;
            }
        } catch (IOException | RuntimeException e) {
            // unreadable media
        }
        return 0;
    }

    private void start() {
        mPlayerState = SuperPlayerDef.PlayerState.PLAYING;
        mStartedAt = SystemClock.uptimeMillis();
        mMain.removeCallbacks(mEnd);
        mMain.postDelayed(mEnd, (long) ((mDuration - mPosition) * 1000));
    }

    private void onEnd() {
        mPosition = mLoop ? 0 : mDuration;
        if (mLoop) {
            start();
            return;
        }
        mPlayerState = SuperPlayerDef.PlayerState.END;
        if (mCallback != null) mCallback.onPlayEnd();
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mPlayerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mPlayerState;
    }

    /**
     * Only the mode is recorded and a callback fired; the view is not resized, moved into a float
     * window or given other controls, unlike Tencent's view, which swaps its layout for each mode.
     */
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
        if (mPlayerState != SuperPlayerDef.PlayerState.PLAYING) return;
        mPosition = getCurrentPosition();
        mMain.removeCallbacks(mEnd);
        mPlayerState = SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onResume() {
        if (mPlayerState == SuperPlayerDef.PlayerState.PAUSE) start();
    }

    public void release() {
        mPosition = getCurrentPosition();
        mMain.removeCallbacks(mEnd);
        mPlayerState = SuperPlayerDef.PlayerState.END;
    }

    public void resetPlayer() {
        mMain.removeCallbacks(mEnd);
        mModel = null;
        mDuration = 0;
        mPosition = 0;
        mPlayerState = SuperPlayerDef.PlayerState.END;
        mCover.setImageDrawable(null);
    }

    /**
     * Only the clock moves here, where Tencent's player seeks the stream. Progress is clamped, so
     * 90 on a 60-second media sets 60 and, when playing, ends it at once.
     */
    public void seekProgress(int progress) {
        mPosition = Math.max(0, mDuration > 0 ? Math.min(progress, mDuration) : progress);
        if (mPlayerState == SuperPlayerDef.PlayerState.PLAYING) start();
    }

    public float getCurrentPosition() {
        if (mPlayerState != SuperPlayerDef.PlayerState.PLAYING) return mPosition;
        return Math.min(mDuration, mPosition + (SystemClock.uptimeMillis() - mStartedAt) / 1000f);
    }

    public float getTotalDuration() {
        return mDuration;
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
