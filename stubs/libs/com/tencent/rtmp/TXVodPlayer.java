// Stand-in for Tencent LiteAV (not served): a VOD player without a decoder; it keeps its settings and play/pause state only.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener mListener;
    private TXVodPlayConfig mConfig;
    private TXCloudVideoView mView;
    private String mUrl;
    private boolean mAutoPlay = true;
    private boolean mPlaying;
    private boolean mMute;

    public TXVodPlayer(Context context) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRequestAudioFocus(boolean request) {
    }

    /**
     * The listener is stored but never called here, unlike LiteAV, which sends it play events and
     * network status.
     */
    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    // 0 when accepted.
    public int startVodPlay(String url) {
        mUrl = url;
        mPlaying = mAutoPlay;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        mUrl = null;
        return 0;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        if (mUrl != null) mPlaying = true;
    }

    public void seek(int time) {
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
