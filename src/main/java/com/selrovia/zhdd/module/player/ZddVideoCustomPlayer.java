/*
 * A video player view built on StandardGSYVideoPlayer that uses its own layout, wires a speed
 * button and a play/pause button, and redraws its controls for each playback state. init runs the
 * base setup and then looks up the custom views and binds their listeners, so every other method
 * assumes those view fields are set. When playback moves into fullscreen or back, the saved index,
 * state, progress, chapter and thumbnail layout are copied between the two player instances. For
 * course type 2, the completed, normal and playing states also fill an info panel with the title,
 * images and view count.
 */
package com.selrovia.zhdd.module.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.ChapterBean;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import app.util2.ImageLoader;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENDownloadView;

/**
 * 自定义播放控制view
 */
public class ZddVideoCustomPlayer extends StandardGSYVideoPlayer {
    private TextView speedText, audioTitle;
    private ChapterBean chapter;
    private ImageView playButton;
    private ImageView centerPlay;
    private ImageView fullButton, shareButton, backButton, teacherImage, backgroundImage;
    private View infoView;
    private TextView viewCount;
    /**
     * savedState, savedProgress and savedIndex are never read for playback here; they are only
     * carried across the normal/fullscreen switch.
     */
    private int savedState = 0;
    public List<GSYVideoModel> items = new ArrayList<>();
    private int savedProgress = 0;
    private int savedIndex = 0;
    /**
     * cycleSpeed compares this with exact float literals, so it must hold 1.0, 1.5, 2.0 or 0.5 for
     * a tap to move it on.
     */
    private float playbackSpeed = 1.0f;

    public ZddVideoCustomPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ZddVideoCustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZddVideoCustomPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The base player inflates this layout, so every id looked up in initViews must exist in
        // it.
        return R.layout.zdd_player_layout;
    }

    /**
     * Must run after initViews has assigned the fields, or setOnClickListener would be called on
     * null.
     */
    private void bindClickListeners() {
        speedText.setOnClickListener(this::onSpeedClick);

        playButton.setOnClickListener(this::onPlayClick);
    }

    /**
     * The casts assume each id maps to that widget type in zdd_player_layout, and the lookups only
     * succeed after the base init has inflated it.
     */
    private void initViews() {
        //速度
        speedText = (TextView) findViewById(R.id.coursedetail_speed_tv);
        audioTitle = (TextView) findViewById(R.id.audioTitleTv);
        playButton = (ImageView) findViewById(R.id.course_detail_play);
        centerPlay = (ImageView) findViewById(R.id.center_play);
        fullButton = (ImageView) findViewById(R.id.fullscreen);
        shareButton = (ImageView) findViewById(R.id.shareIv);
        backButton = (ImageView) findViewById(R.id.back);
        teacherImage = (ImageView) findViewById(R.id.teacherIv);
        viewCount = (TextView) findViewById(R.id.viewNumTv);
        backgroundImage = (ImageView) findViewById(R.id.bgIv);
        infoView = findViewById(R.id.audioInfoLin);
        bindClickListeners();
    }

    @Override
    public void init(Context context) {
        super.init(context);

        mContext = context;
        initViews();
    }

    /**
     * The chapter must be non-null once the views exist, because its count is read right away.
     */
    public void setChapter(ChapterBean mChapterBean) {
        this.chapter = mChapterBean;
        if (viewCount != null) {
            // Concatenating with an empty string turns the count into text before it reaches
            // setText.
            viewCount.setText("" + chapter.getChapter_people_count());
        }
    }

    /**
     * gsyVideoPlayer is the fullscreen instance being left. Its saved values are copied back
     * before the base restores the normal view. The cast relies on that instance being a
     * ZddVideoCustomPlayer, as startWindowFullscreen also assumes.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        speedText.setVisibility(View.GONE);
        if (gsyVideoPlayer != null) {
            ZddVideoCustomPlayer mGsyVideoPlayer = (ZddVideoCustomPlayer) gsyVideoPlayer;
            savedIndex = mGsyVideoPlayer.savedIndex;
            savedState = mGsyVideoPlayer.savedState;
            chapter = mGsyVideoPlayer.chapter;
            mThumbImageViewLayout = mGsyVideoPlayer.mThumbImageViewLayout;
            savedProgress = mGsyVideoPlayer.savedProgress;
        }
        // The base call comes last so that it already sees the copied thumbnail layout and state.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The mirror of resolveNormalVideoShow: the fresh fullscreen player receives this
        // instance's saved values, chapter and thumbnail layout.
        ZddVideoCustomPlayer player = (ZddVideoCustomPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        player.savedIndex = savedIndex;
        player.savedState = savedState;
        player.savedProgress = savedProgress;
        player.chapter = chapter;
        player.mThumbImageViewLayout = mThumbImageViewLayout;
        return player;
    }

    private void onSpeedClick(View view) {
        cycleSpeed();
    }

    private void onPlayClick(View view) {
        // Taps are ignored until playback has started once; after that the base start-icon
        // handling toggles play and pause.
        if (!mHadPlay) {
            return;
        }
        clickStartIcon();
    }

    /**
     * True for a null, finishing or destroyed activity. isDestroyed is only called on API 17 or
     * later, and the null check short-circuits before any call.
     */
    public static boolean isActivityInvalid(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed());
    }

    /**
     * Cycles 1.0 → 1.5 → 2.0 → 0.5 → 1.0. For example, at 2.0 a tap sets 0.5, shows "0.5" on the
     * button and applies it to the running player.
     */
    private void cycleSpeed() {
        if (playbackSpeed == 1.0f) {
            playbackSpeed = 1.5f;
        } else if (playbackSpeed == 1.5f) {
            playbackSpeed = 2.0f;
        } else if (playbackSpeed == 2.0f) {
            playbackSpeed = 0.5f;
        } else if (playbackSpeed == 0.5f) {
            playbackSpeed = 1.0f;
        }
        speedText.setText("" + playbackSpeed);
        setSpeedPlaying(playbackSpeed, true);
    }

    private void updateCourseInfo() {
        // The title, image URL and course type all come from getCurrentPlayer(), which is the
        // fullscreen instance while one is showing.
        String imageUrl = getCurrentPlayer().getCourseThumbImageUrl();

        // Falls back to the chapter name when the title view is empty, so chapter must be set in
        // that case.
        audioTitle.setText(TextUtils.isEmpty(getCurrentPlayer().getTitleTextView().getText()) ? "" + chapter.getChapter_name() : getCurrentPlayer().getTitleTextView().getText());
        // Image loads are skipped once the activity is finishing or destroyed, since Glide rejects
        // loads for a destroyed activity.
        if (!isActivityInvalid((Activity) getActivityContext())) {
            ImageLoader.INSTANCE.loadImage(getContext(), imageUrl, teacherImage);
            // The same URL is shown again as the background, blurred with radius 20 and sampling 3
            // and cross-faded in, with the transformed result cached on disk.
            com.bumptech.glide.Glide.with(getContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(20, 3)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(backgroundImage);
        }
        if (chapter != null) {
            viewCount.setText("" + chapter.getChapter_people_count());
        }
        // The info panel is only made visible here, so it shows only for course type 2.
        setViewShowState(infoView, VISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock icon shows only when the player is fullscreen and locking is enabled. Every
        // state method repeats this rule.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        playButton.setBackgroundResource(R.drawable.videoplayer_bottom_play);
        centerPlay.setVisibility(VISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
        if (getCurrentPlayer().getCourseType() == 2) {
            updateCourseInfo();
        }
    }

    @Override
    public void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        if (getCurrentPlayer().getCourseType() == 2) {
            updateCourseInfo();
        }
    }

    /**
     * 暂停状态
     */
    @Override
    public void changeUiToPauseShow() {
        // Pause keeps both bars visible. The thumbnail is made INVISIBLE rather than GONE, and
        // updatePauseCover handles the paused frame. Unlike the other states, it does not refresh
        // the course info.
        Debuger.printfLog("changeUiToPauseShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            mLoadingProgressBar.setVisibility(GONE);
        }
        updateStartImage();
        updatePauseCover();
        centerPlay.setVisibility(VISIBLE);
        playButton.setBackgroundResource(R.drawable.videoplayer_bottom_play);
    }

    /**
     * 开始状态
     */
    @Override
    public void changeUiToPlayingShow() {
        // Playing state: the thumbnail, centre play button and thin bottom progress bar are
        // hidden, and the bottom button shows the pause image.
        Debuger.printfLog("changeUiToPlayingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            mLoadingProgressBar.setVisibility(GONE);
        }
        updateStartImage();
        centerPlay.setVisibility(GONE);
        playButton.setBackgroundResource(R.drawable.videoplayer_bottom_pause);
        if (getCurrentPlayer().getCourseType() == 2) {
            updateCourseInfo();
        }
    }

    /**
     * The back, fullscreen and share buttons get no listener in this class; callers attach them
     * through these getters.
     */
    public ImageView getBackBtn() {
        return backButton;
    }

    public ImageView getCenterPlay() {
        return centerPlay;
    }

    public ImageView getFullBtn() {
        return fullButton;
    }

    public TextView getSpeedBtn() {
        return speedText;
    }

    public ImageView getShareIv() {
        return shareButton;
    }

    public ViewGroup getTopLayout() {
        return mTopContainer;
    }
}
