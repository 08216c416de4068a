// Stand-in for GSYVideoPlayer (not served): fullscreen and small-window copies of a player, laid over the Activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Makes fullscreen and small-window copies of a player through its (Context, Boolean) constructor,
 * adds them to the Activity's content view under fixed ids, and copies fields across with
 * cloneParams; leaving fullscreen copies them back. Unlike the library, it never creates an
 * OrientationUtils, so the lock, rotate and size settings are only stored and copied, and there is
 * no enter or exit animation.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public static final int FULLSCREEN_ID = 0x00FA1101;
    public static final int SMALL_ID = 0x00FA1102;

    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mNeedLockFull;
    protected boolean mLockLand;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mOnlyRotateLand;
    protected boolean mAutoFullWithSize;
    protected boolean mNeedOrientationUtils = true;
    protected boolean mIsTouchWiget = true;
    protected OrientationUtils mOrientationUtils;
    private GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    private ViewGroup content() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private GSYBaseVideoPlayer copy(Context context, boolean full) {
        try {
            return getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = content();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = content();
        if (activity == null || vp == null) return null;
        View old = vp.findViewById(getFullId());
        if (old != null) vp.removeView(old);
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        GSYBaseVideoPlayer full = copy(activity, true);
        full.setId(getFullId());
        full.mSmallPlayer = this;
        cloneParams(this, full);
        full.mIfCurrentIsFullscreen = true;
        vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    // Called on the fullscreen copy: hands back to the player it came from.
    public void exitFullscreen() {
        if (mSmallPlayer != null) mSmallPlayer.clearFullscreenLayout();
        else if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        // mOrientationUtils is never assigned in this stub, so unless a subclass sets it the delay
        // stays 0 and backToNormal runs at once.
        if (mOrientationUtils != null) delay = mOrientationUtils.backToProtVideo();
        if (!mShowFullAnimation) delay = 0;
        if (delay == 0) backToNormal();
        else postDelayed(this::backToNormal, delay);
    }

    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup vp = content();
        if (vp == null) return;
        View oldF = vp.findViewById(getFullId());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        resolveNormalVideoShow(oldF, vp, oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) vp.removeView(oldF);
        if (gsyVideoPlayer != null) cloneParams(gsyVideoPlayer, this);
        mIfCurrentIsFullscreen = false;
        setStateAndUi(mCurrentState);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCurrentState = from.mCurrentState;
        to.mHadPlay = from.mHadPlay;
        to.mSpeed = from.mSpeed;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCourseType = from.mCourseType;
        to.mCourseThumbImageUrl = from.mCourseThumbImageUrl;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mOnlyRotateLand = from.mOnlyRotateLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mIsTouchWiget = from.mIsTouchWiget;
    }

    /**
     * The actionBar and statusBar arguments are ignored here, while the library lowers the small
     * window's top margin by those bar heights; here gravity pins the window to the bottom end
     * corner.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = content();
        if (vp == null) return null;
        View old = vp.findViewById(SMALL_ID);
        if (old != null) vp.removeView(old);
        GSYBaseVideoPlayer small = copy(getContext(), false);
        small.setId(SMALL_ID);
        cloneParams(this, small);
        vp.addView(small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        small.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mUrl, mTitle, small);
        return small;
    }

    // Landscape opens fullscreen, portrait leaves it.
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is never read here, though the library uses it when it
        // leaves fullscreen.
        boolean fullShown = getFullWindowPlayer() != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullShown) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullShown) {
            clearFullscreenLayout();
        }
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        mOnlyRotateLand = onlyRotateLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isNeedOrientationUtils() {
        return mNeedOrientationUtils;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }
}
