// Stand-in for GSYVideoPlayer (not served): the standard control layout's show/hide rules per state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

/**
 * Sets which controls show for each play state, each through one call to show. Unlike the
 * library's standard player, it has no seek, volume or brightness dialogs and no mobile-data
 * prompt; it only changes visibility.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Subclasses give their own layout.
    @Override
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    private void loading(boolean show) {
        setViewShowState(mLoadingProgressBar, show ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (show) ((ENDownloadView) mLoadingProgressBar).start();
            else ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    private void lockShown() {
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    private void show(int top, int bottom, int start, boolean loading, int thumb, int progress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        loading(loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, progress);
        lockShown();
    }

    @Override
    protected void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE, false, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, true, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, VISIBLE, false, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, VISIBLE, false, INVISIBLE, INVISIBLE);
        updatePauseCover();
    }

    // Holds the paused frame over the picture; the stand-in draws no frames, so there is none to hold.
    protected void updatePauseCover() {
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, true, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE, VISIBLE, false, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(INVISIBLE, INVISIBLE, VISIBLE, false, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, false, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, false, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, false, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPauseClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, false, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, true, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        show(INVISIBLE, INVISIBLE, VISIBLE, false, VISIBLE, VISIBLE);
    }
}
