/*
 * Plays a LocalVideoBean passed in the intent extras through a SuperPlayerView, with the system
 * bars hidden. initData builds a SuperPlayerModel from the bean and starts playback. onPause and
 * onResume pause and resume the player, and pausedByUser carries the user's own pause across that
 * gap. Leaving fullscreen or pressing the small return button closes the activity.
 */
package com.selrovia.zhdd.module.course.local.video

import android.os.Build
import android.os.Bundle
import android.view.View

import app.history.UserSession
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.LocalCoursePlayBinding
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean
import com.tencent.liteav.superplayer.SuperPlayerDef
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.superplayer.SuperPlayerModel
import com.tencent.liteav.superplayer.SuperPlayerView

import me.jessyan.autosize.internal.CancelAdapt

class LocalCoursePlayActivity : BaseMVVMActivity<LocalCoursePlayBinding, LocalCoursePlayViewModel>(),
    CancelAdapt, SuperPlayerView.OnSuperPlayerViewCallback {

    lateinit var localVideoBean: LocalVideoBean


    companion object {
        /**
         * Extras key under which the caller must put a Serializable LocalVideoBean. initData reads
         * it back.
         */
        val LOCAL_VIDEO = "LOCAL_VIDEO"
    }


    private var playerView: SuperPlayerView? = null
    /**
     * Written in onPause and read in onResume. When true, onResume does not restart a video the
     * user had already paused.
     */
    private var pausedByUser = false

    /**
     * 播放比例
     */
    private val aspectRatio: Float = 9 / 16.0f

    override fun setupImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_local_course_play
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Precondition: the non-null cast throws if the extras or this entry are missing.
        localVideoBean =
            intent.extras?.getSerializable(LOCAL_VIDEO) as LocalVideoBean
        playerView = binding.playerView
        playerView?.setPlayerViewCallback(this)
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        val model = SuperPlayerModel()
        model.title = localVideoBean.title
        model.coverPictureUrl =
            "${UserSession.instanceLazy.accountInfo?.imageRootPath}${localVideoBean.fileImagePath}"
        model.playAction = 0
        // A fileType of 1 selects VIDEO. Any other value plays as AUDIO.
        model.mCurrentCourserType =
            if (localVideoBean.fileType
                == 1
            ) SuperPlayerDef.CourserType.VIDEO else SuperPlayerDef.CourserType.AUDIO

        model.url = localVideoBean.filePath
        playerView?.playWithModel(model)
    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onPlaying() {

    }

    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {
        // Leaving fullscreen ends the activity instead of returning to the windowed player.
        finish()
    }

    override fun onCourserShare() {

    }

    override fun onPrepared() {

    }

    override fun onError(errorCode: Int) {

    }

    override fun onDownloadCourser() {

    }

    override fun onPlayEnd() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is released first. It is then reset only if it is not in float mode.
        playerView?.release()
        if (playerView?.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            playerView?.resetPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (playerView?.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            // The state is captured before playerView.onPause() changes it. A player that is
            // PLAYING at this point yields false, so it resumes later.
            pausedByUser = playerView?.playerState == SuperPlayerDef.PlayerState.PAUSE
            playerView?.onPause()
            // Set to true here and cleared at the end of onResume, so the flag is true only while
            // the activity is paused.
            playerView?.setNeedToPause(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming applies only when playback was under way, either playing or paused.
        if (playerView?.playerState == SuperPlayerDef.PlayerState.PLAYING || playerView?.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            if (!pausedByUser) {
                playerView?.onResume()
            }
            // A player left in float mode is brought back into the window.
            if (playerView?.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                playerView?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }

        if (playerView?.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // SDK 12 to 18 assign View.GONE. SDK 19 and later hide the status and navigation bars
            // with sticky immersive mode.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                window.decorView.systemUiVisibility = View.GONE
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        playerView?.setNeedToPause(false)
    }

    override fun onClickPlayButton() {

    }

    override fun onShowCacheListClick() {

    }
}
