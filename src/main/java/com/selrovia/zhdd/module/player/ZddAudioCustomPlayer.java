/*
 * Audio-style player built on the GSY standard player: it keeps the cover thumbnail layout visible
 * in every UI state, shows course images as a thumbnail, a teacher image and a blurred background,
 * and adds speed and play buttons. init binds all child views from audio_layout_cover and then
 * attaches the click listeners, so the view fields are null until init has run, and setCourseInfo
 * or setTitleAndListenNum must come after it. Both setCourseInfo overloads build image URLs by
 * prefixing the current account's image root path. The speed button cycles the playback rate and
 * applies it at once.
 */
package com.selrovia.zhdd.module.player;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean;
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import app.history.UserSession;
import app.util2.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ZddAudioCustomPlayer extends StandardGSYVideoPlayer {
    public ImageView backBtn;
    public TextView speedBtn;
    public TextView titleTv;
    private ImageView playBtn;
    public ImageView shareIv;
    public ImageView backgroundIv;
    public ImageView thumbIv;
    public ImageView teacherIv;
    public TextView viewNumTv;
    /**
     * Starts at 1 and only takes the values 1, 1.5, 2 and 0.5 through cycleSpeed, all exactly
     * representable as floats, which is why the equality tests there match.
     */
    private float speed = 1;
    private CourseDetailsBean courseDetails;

    /**
     * Each setCourseInfo overload sets only one of courseDetails and localVideoInfo; the other
     * keeps its previous value.
     */
    private LocalVideoBean localVideoInfo;
    public ZddAudioCustomPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ZddAudioCustomPlayer(Context context) {
        super(context);
    }

    public ZddAudioCustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCourseInfo(CourseDetailsBean courseDetails) {
        this.courseDetails = courseDetails;
        loadImages();
    }
    public void setCourseInfo(LocalVideoBean courseInfo) {
        this.localVideoInfo = courseInfo;
        // All three images come from getFileImagePath; a null path is appended as the text "null".
        ImageLoader.INSTANCE.loadImage(getContext(),UserSession.getInstance().getAccountInfo().getImageRootPath()+localVideoInfo.getFileImagePath(),teacherIv);
        // The background is the same image blurred with radius 20 and sampling 3; RESOURCE caching
        // stores the transformed result on disk, and the cross-fade blends it in when it arrives.
        com.bumptech.glide.Glide.with(getContext())
                .load(UserSession.getInstance().getAccountInfo().getImageRootPath()+ courseInfo.getFileImagePath())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backgroundIv);
        // Uses the application context's request manager; frame(1000000L) asks for the frame at
        // one second (the value is in microseconds) when the URL is a video, and wd_touxiang shows
        // while loading and on error.
        com.bumptech.glide.Glide.with(getContext().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().frame(1000000L).error(R.drawable.wd_touxiang).placeholder(R.drawable.wd_touxiang)).load(UserSession.getInstance().getAccountInfo().getImageRootPath()+ courseInfo.getFileImagePath()).into(thumbIv);

    }
    private void loadImages() {
        // Teacher image and blurred background use course_pic, while the thumbnail uses
        // getTouxiang, so the two can differ.
        ImageLoader.INSTANCE.loadImage(getContext(),UserSession.getInstance().getAccountInfo().getImageRootPath()+courseDetails.getCourse_pic(),teacherIv);
        com.bumptech.glide.Glide.with(getContext())
                .load(UserSession.getInstance().getAccountInfo().getImageRootPath()+ courseDetails.getCourse_pic())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backgroundIv);
        com.bumptech.glide.Glide.with(getContext().getApplicationContext()).setDefaultRequestOptions(new RequestOptions().frame(1000000L).error(R.drawable.wd_touxiang).placeholder(R.drawable.wd_touxiang)).load(UserSession.getInstance().getAccountInfo().getImageRootPath()+ courseDetails.getTouxiang()).into(thumbIv);

    }

    private void bindListeners() {
        // Called once from init after speedBtn and playBtn are bound; calling it earlier would
        // dereference null views.
        speedBtn.setOnClickListener(this::onSpeedClick);
        playBtn.setOnClickListener(this::onPlayClick);
    }

    private void onSpeedClick(View v) {
        cycleSpeed();
    }

    private void onPlayClick(View v) {
        // Taps are ignored until the base class has set mHadPlay; after that clickStartIcon lets
        // the base class toggle play and pause.
        if (!mHadPlay) {
            return;
        }
        clickStartIcon();
    }

    /**
     * Example: from 1 a tap gives 1.5, then 2, then 0.5, then back to 1; a rate outside these four
     * matches no branch and is kept.
     */
    private void cycleSpeed() {
        if (speed == 1) speed = 1.5f;
        else if (speed == 1.5f) speed = 2;
        else if (speed == 2) speed = 0.5f;
        else if (speed == 0.5f) speed = 1;
        // Float concatenation gives labels such as 1.5 or 2.0, then setSpeedPlaying passes the new
        // rate to the base class.
        speedBtn.setText(speed + "");
        setSpeedPlaying(speed,true);
    }



    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        // Each state override calls the base first and then forces the thumbnail layout visible
        // again, so the cover stays on screen in that state.
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        playBtn.setBackgroundResource(R.drawable.videoplayer_bottom_play);
    }


    @Override
    public void changeUiToError() {
        super.changeUiToError();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        playBtn.setBackgroundResource(R.drawable.videoplayer_bottom_play);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        // While playing the button shows the pause drawable; pause and completion switch it back
        // to the play drawable, and other states leave its last background in place.
        playBtn.setBackgroundResource(R.drawable.videoplayer_bottom_pause);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);

    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    public void clearFullscreenLayout() {
        // Does nothing until the full-screen animation has finished, so a call made during the
        // animation is dropped.
        if (!mFullAnimEnd) {
            return;
        }
        int delay = 0;
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            // The delay returned by backToProtVideo is how long to wait before restoring the
            // normal view; the orientation helper is then disabled, released and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // With the full-screen animation turned off there is nothing to wait for, so the restore
        // runs at once.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // The full-screen copy is found by getFullId under the activity's content view; the cast
        // assumes it is this class, and its full-screen flag is cleared too.
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            ZddAudioCustomPlayer sampleCoverVideo = (ZddAudioCustomPlayer) oldF;
            sampleCoverVideo.mIfCurrentIsFullscreen = false;
        }

        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(() -> {
                backToNormal();
            }, delay);
        }
    }

    /**
     * Left empty so no texture view is added; the image views from the layout are what the player
     * shows.
     */
    @Override
    public void addTextureView() {
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ZddAudioCustomPlayer sf = (ZddAudioCustomPlayer) from;
        ZddAudioCustomPlayer st = (ZddAudioCustomPlayer) to;
        // Both casts require the two players to be of this class; the animation setting is copied
        // so the full-screen copy behaves like the original.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ZddAudioCustomPlayer sf = (ZddAudioCustomPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and drops the reference, so later code on
        // that copy must not rely on mStartButton.
        sf.mStartButton.setVisibility(View.GONE);
        sf.mStartButton = null;
        return sf;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_layout_cover;
    }

    @Override
    public ImageView getBackButton() {
        return backBtn;
    }

    public ImageView getShareIv() {
        return shareIv;
    }

    public TextView getSpeedBtn() {
        return speedBtn;
    }
    public void setTitleAndListenNum(String title, String viewNum) {
        this.titleTv.setText(title);
        this.viewNumTv.setText(viewNum);
    }
    @Override
    public void init(Context context) {
        super.init(context);
        thumbIv = findViewById(R.id.thumbImage);
        teacherIv = findViewById(R.id.teacherIv);
        speedBtn = findViewById(R.id.coursedetail_speed_tv);
        shareIv = findViewById(R.id.shareIv);
        titleTv = findViewById(R.id.course_title);
        viewNumTv = findViewById(R.id.viewNumTv);
        backBtn = findViewById(R.id.back);
        backgroundIv = findViewById(R.id.bgIv);
        playBtn = findViewById(R.id.course_detail_play);
        // States -1, normal and error show the thumbnail layout from the start.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
        bindListeners();
    }



}
