/*
 * Plays one local media item in a GSY player bound through data binding; the item arrives as a
 * serializable LocalVideoBean under EXTRA_LOCAL_AUDIO. initData reads the extra, styles the player
 * controls, creates a disabled OrientationUtils, and then builds and starts playback. The
 * isPlaying and isPaused flags, set by setup and by the pause and resume callbacks, decide whether
 * rotation changes are forwarded and whether the player is released on destroy. Back first leaves
 * any window fullscreen and only finishes the activity when none was open.
 */
package com.selrovia.zhdd.module.course.local.audio

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.LocalAudioPlayBiding
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class LocalAudioPlayActivity : BaseMVVMActivity<LocalAudioPlayBiding, LocalAudioPlayeViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_local_audio
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
    /**
     * Assigned in initData; reading it earlier throws.
     */
    lateinit var loadVideoBean: LocalVideoBean

    /**
     * Set true only once setupPlayer has started playback and never reset, so release in onDestroy
     * depends on it.
     */
    private var isPlaying = false
    private var isPaused = false
    /**
     * Created with automatic rotation off, so the screen turns only through resolveByClick on the
     * fullscreen button.
     */
    private var orientationUtils: OrientationUtils? = null

    override fun setupImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }
    private fun configurePlayerButtons() {
        getBinding().audioPlayer.backButton.visibility = View.VISIBLE
        getBinding().audioPlayer.setEnlargeImageRes(R.drawable.videoplayer_full_screen)
        getBinding().audioPlayer.setShrinkImageRes(R.drawable.videoplayer_full_screen_out)
        getBinding().audioPlayer.setLockIconImageRes(R.drawable.xq_icon_suoping)
        getBinding().audioPlayer.setUnLockIconImageRes(R.drawable.xq_icon_jiesuo)
        //是否开启了操作区域的倍速控制
        getBinding().audioPlayer.speedBtn.visibility = View.VISIBLE
    }


    override fun initData() {
        super.initData()
        val intent = intent
        val bundle = intent.extras
        // With no bundle or no extra, m is null and the cast below throws, so the activity cannot
        // open without EXTRA_LOCAL_AUDIO.
        var m = bundle?.getSerializable(EXTRA_LOCAL_AUDIO)
        loadVideoBean = m as LocalVideoBean
        configurePlayerButtons()
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, getBinding().audioPlayer)
        orientationUtils?.setEnable(false)
        // Must run after orientationUtils is created, because the fullscreen listener dereferences
        // it with !!.
        setupPlayer(loadVideoBean)

    }



    private fun setupPlayer(loadVideoBean: LocalVideoBean) {
        // Gestures stay on, fullscreen is locked to landscape with no animation, and the file is
        // played without caching. The bean's path and title are applied to the bound player.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setOnlyRotateLand(true)
            .setRotateWithSystem(false)
            .setLockLand(true)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(loadVideoBean.filePath)
            .setCacheWithPlay(false)
            .setVideoTitle(loadVideoBean.title).build(getBinding().audioPlayer)
        getBinding().audioPlayer.fullscreenButton.setOnClickListener { view ->
            //直接横屏
            orientationUtils!!.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            getBinding().audioPlayer.startWindowFullscreen(
                this@LocalAudioPlayActivity,
                true,
                true
            )
        }
        getBinding().audioPlayer.backButton.setOnClickListener { view ->
            orientationUtils?.backToProtVideo()
            // backFromWindowFull returns true when it closed a full-window player; only when none
            // was open does the button finish the activity.
            if (!GSYVideoManager.backFromWindowFull(this@LocalAudioPlayActivity)) {
                finish()
            }
        }

        getBinding().audioPlayer.startPlayLogic()
        isPlaying = true
        getBinding().audioPlayer.setCourseInfo(loadVideoBean)
    }

    /**
     * While fullscreen is open, GSY plays in a separate full-window player, so pause, resume and
     * release must target it rather than the embedded view.
     */
    private fun getActivePlayer(): GSYVideoPlayer? {
        return if (getBinding().audioPlayer.fullWindowPlayer != null) getBinding().audioPlayer.fullWindowPlayer else getBinding().audioPlayer
    }


    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is passed to the player only while it is playing and not paused.
        if (isPlaying && !isPaused) {
            //如果不需要适配手机旋转的逻辑，这段代码可以去掉
            getBinding().audioPlayer.onConfigurationChanged(this, newConfig, null, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped if setupPlayer never ran, since then no playback was started.
        if (isPlaying) {
            getActivePlayer()?.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        getActivePlayer()?.onVideoPause()
        super.onPause()
        // Set after the player is paused, and cleared in onResume after it resumes.
        isPaused = true
    }

    override fun onResume() {
        getActivePlayer()?.onVideoResume(false)
        super.onResume()
        isPaused = false
    }
    companion object {
        const val EXTRA_LOCAL_AUDIO = "LOCAL_AUDIO"
    }
}
