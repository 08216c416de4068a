// Stand-in for GSYVideoPlayer (not served): the shared player state (no decoder: position and duration stay as set), fullscreen back and release.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoView mListener;
    private long mPosition;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setListener(GSYVideoView listener) {
        if (mListener != listener) mPosition = 0;
        mListener = listener;
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    /**
     * Always 0 in this stub; the library returns the loaded media's length in milliseconds.
     */
    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, position);
    }

    // Leaves the fullscreen player of this Activity, if one is shown.
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup vp = activity.findViewById(android.R.id.content);
        View full = vp == null ? null : vp.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) return false;
        ((GSYBaseVideoPlayer) full).exitFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        GSYVideoView listener = INSTANCE.mListener;
        INSTANCE.mListener = null;
        INSTANCE.mPosition = 0;
        if (listener != null) listener.release();
    }
}
