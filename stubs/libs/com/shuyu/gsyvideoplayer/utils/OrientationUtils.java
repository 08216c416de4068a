// Stand-in for GSYVideoPlayer (not served): turns the Activity to landscape for fullscreen and back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private Activity mActivity;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    // Switches between landscape and portrait.
    public void resolveByClick() {
        if (mActivity == null) return;
        mScreenType = mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mActivity.setRequestedOrientation(mScreenType);
    }

    // Back to portrait; the delay (ms) to wait for the rotation, 0 when already portrait.
    public int backToProtVideo() {
        if (mActivity == null || mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return 0;
        mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mActivity.setRequestedOrientation(mScreenType);
        return 500;
    }

    public void setScreenType(int screenType) {
        mScreenType = screenType;
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
