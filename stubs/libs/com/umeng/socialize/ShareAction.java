// Stand-in for Umeng share (not served): there is no share SDK here, so share() reports the share as not done (onStart, then onError).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The media is never sent anywhere, unlike Umeng, which opens the chosen platform's share
     * screen; without a listener nothing happens.
     */
    public void share() {
        if (mListener == null) return;
        UMShareListener listener = mListener;
        SHARE_MEDIA platform = mPlatform;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, new UnsupportedOperationException("sharing is not available"));
        });
    }
}
