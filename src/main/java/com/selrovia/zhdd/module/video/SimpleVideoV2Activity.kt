/*
 * Plays one video passed in the launching intent through a SuperPlayerView and lets the user save
 * it to the gallery. initData reads the SimpleVideoBean, builds a SuperPlayerModel and starts
 * playback, and onCreate then sizes the view to a 16:9 box across the screen width. The lifecycle
 * hooks pause and resume the player unless it is in float mode, and onDestroy releases it. The
 * download callback asks for confirmation and storage permissions, then downloads the file into
 * the cache video directory. It then copies the file to the gallery while a loading dialog is
 * shown.
 */
package com.selrovia.zhdd.module.video

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SimpleVideoV2Binding
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.liteav.superplayer.SuperPlayerDef
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.superplayer.SuperPlayerModel
import com.tencent.liteav.superplayer.SuperPlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.EventTracker
import app.dialog.MessageDialog
import app.util3.AlbumHelper
import app.util3.FilePathUtils
import app.util3.FileDownloader
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import java.io.File

class SimpleVideoV2Activity : BaseMVVMActivity<SimpleVideoV2Binding, SimpleVideoV2ViewModel>(),
    SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Assigned in initData from the binding. Every use is a safe call, so methods that run before
     * that do nothing to the player.
     */
    private var playerView: SuperPlayerView? = null
    var simpleVideo: SimpleVideoBean? = null
    /**
     * Records whether the user had already paused the player when the activity paused, so that
     * onResume does not restart it.
     */
    private var mIsPause: Boolean = false
    /**
     * Height-to-width ratio for a 16:9 frame. A 1080 pixel wide screen gives 1080 × 0.5625 =
     * 607.5, which is truncated to 607.
     */
    private val aspectRatio = (9.0f / 16.0f)

    /**
     * Makes the view span the full display width and derives its height from aspectRatio. The
     * params are written back so the view is laid out again.
     */
    private fun fitPlayerToScreen() {
        val screenWidth = windowManager.defaultDisplay.width
        val layoutParams = playerView?.layoutParams
        layoutParams?.width = screenWidth
        layoutParams?.height = (screenWidth * aspectRatio).toInt()
        playerView?.layoutParams = layoutParams
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_simple_video_v2

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        loadingDialog6 = LoadingDialog()

        playerView = binding.superPlayerView
        playerView?.setPlayerViewCallback(this)
        val extra = intent.extras

        // The bean arrives under the "SIMPLE_VIDEO" key and supplies both the title and the URL
        // used below.
        simpleVideo = extra?.getSerializable("SIMPLE_VIDEO") as SimpleVideoBean

        SuperPlayerGlobalConfig.getInstance().renderMode = 1

        val superPlayerModel = SuperPlayerModel().apply {
            title = simpleVideo?.title
            playAction = 0
            canDownload = true
            mCurrentCourserType = SuperPlayerDef.CourserType.RESOURCE_VIDEO
            url = simpleVideo?.videoUrl
        }

        // Playback starts here, before onCreate resizes the view.
        playerView?.playWithModel(superPlayerModel)

        playerView?.let {
            EventTracker.trackEvent(
                context = it.context,
                eventId = "tracker_event_id_home_resource_click",
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays on for the whole playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. playerView is only assigned in initData, so if it is still
        // null here the call changes nothing.
        fitPlayerToScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is always released, then reset only when it is not in float mode.
        playerView?.release()
        if (playerView?.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            playerView?.resetPlayer()
        }
    }

    //播放器点击回调
    override fun onStartFullScreenPlay() {

    }

    override fun onStopFullScreenPlay() {

    }

    override fun onClickFloatCloseBtn() {

    }

    /**
     * The small-screen back button closes the activity.
     */
    override fun onClickSmallReturnBtn() {
        finish()
    }

    /**
     * 播放器发生错误回调
     * @param errCode 错误码
     */
    override fun onError(errCode: Int) {

    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onPrepared() {

    }

    override fun onPlaying() {

    }

    override fun onPlayEnd() {

    }

    override fun onCourserShare() {

    }

    @SuppressLint("CheckResult")
    override fun onDownloadCourser() {
        // Nothing is downloaded unless the user confirms and both storage permissions are granted.
        MessageDialog(context = this)
            .show("温馨提示", "是否下载该视频")
            .setCancelButton("取消")
            .setConfirmButton("确定") {
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                    .subscribe {
                        if (it) {
                            loadingDialog6?.show(this, "视频正在下载", false)
                            // A missing URL becomes an empty string. The file name is the title
                            // followed by the extension that getFileExtension takes from the URL.
                            FileDownloader.downloadFile(simpleVideo?.videoUrl
                                ?: "", FilePathUtils.getCacheVideoDir(),
                                "${simpleVideo?.title}.${ToastUtils.getFileExtension(simpleVideo?.videoUrl)}",
                                object : FileDownloader.DownloadListener {
                                    override fun onProgress(progress: Int) {
                                    }

                                    // Posted to the UI thread so the toast and the dialog
                                    // dismissal run there, whatever thread reports the failure.
                                    override fun onFailure(e: Exception?) = runOnUiThread {
                                        ToastUtils.showToast(e?.localizedMessage.toString())
                                        loadingDialog6?.dismiss()
                                    }

                                    override fun onSuccess(file: File?) {
                                        file ?: return
                                        val savedFilePath = file.path
                                        // Observable.just evaluates saveVideoToGallery as soon as
                                        // the chain is built, on the calling thread. subscribeOn
                                        // and observeOn only govern delivery, so the toast and
                                        // dismissal arrive on the main thread.
                                        Observable
                                            .just(
                                                AlbumHelper.saveVideoToGallery(
                                                    savedFilePath,
                                                    file.name
                                                )
                                            )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe {
                                                ToastUtils.showToast("视频已经保存到相册")
                                                loadingDialog6?.dismiss()
                                            }
                                    }

                                })
                        }
                    }
            }
    }

    override fun onShowCacheListClick() {

    }

    override fun onClickPlayButton() {

    }

    /**
     * Created in initData, shown when a download starts, and dismissed on failure or once the
     * gallery copy finishes.
     */
    var loadingDialog6: LoadingDialog? = null


    override fun onPause() {
        super.onPause()
        // In float mode the player is left running while the activity is in the background.
        if (playerView?.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            mIsPause =
                playerView?.playerState == SuperPlayerDef.PlayerState.PAUSE
            playerView?.onPause()
            playerView?.setNeedToPause(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a player that has started, whether playing or paused, is resumed or switched from
        // float mode back to window mode.
        if (playerView?.playerState == SuperPlayerDef.PlayerState.PLAYING ||
            playerView?.playerState == SuperPlayerDef.PlayerState.PAUSE) {
            // Skipped when the user had paused before onPause, so the video stays paused.
            if (!mIsPause) {
                playerView?.onResume()
            }
            if (playerView?.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                playerView?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }
        // In fullscreen the system bars are hidden again. On KitKat and later the immersive sticky
        // flag keeps them hidden until the user swipes them in.
        if (playerView?.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            //全屏模式
            val decorView: View = window.decorView
            val uiOptions: Int
            val currentApiVersion = Build.VERSION.SDK_INT
            if ((currentApiVersion > Build.VERSION_CODES.HONEYCOMB)
                && (currentApiVersion < Build.VERSION_CODES.KITKAT)) {
                uiOptions = View.GONE
                decorView.systemUiVisibility = uiOptions
            } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
                uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                decorView.systemUiVisibility = uiOptions
            }
        }
        // Cleared last, undoing the flag set in onPause.
        playerView?.setNeedToPause(false)
    }

    companion object

}
