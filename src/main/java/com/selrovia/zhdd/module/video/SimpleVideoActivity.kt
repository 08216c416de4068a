/*
 * Full-screen player for one video, passed in the intent as a SimpleVideoBean. Setup runs from
 * initData: it configures the player, attaches orientation handling and starts playback, and the
 * lifecycle callbacks then pause, resume and release it. The fullscreen button rotates the screen
 * through OrientationUtils, so back first undoes a landscape rotation. A download button asks for
 * confirmation and storage permissions, then saves the file into the cache video directory.
 */
package com.selrovia.zhdd.module.video

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SimpleVideoBinding
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import app.api.FileApi
import app.dialog.MessageDialog
import app.model.ToastUtils
import app.util3.FilePathUtils
import app.util3.PreferenceStore
import f.w.b.e.network.BaseObserver
import com.shuyu.gsyvideoplayer.GSYVideoManager
import okhttp3.ResponseBody

class SimpleVideoActivity : BaseMVVMActivity<SimpleVideoBinding, SimpleVideoViewModel>() {
  companion object {
    const val EXTRA_SIMPLE_VIDEO = "SIMPLE_VIDEO"
  }

  /**
   * Assigned only in init(). onBackPressed and onDestroy read it, so init must have run first or
   * they throw UninitializedPropertyAccessException.
   */
  lateinit var orientationUtils: OrientationUtils

  override fun getLayoutId(savedInstanceState: Bundle?): Int {
    return R.layout.activity_simple_video
  }

  override fun getBindingVariable(): Int {
    return BR.viewModel
  }

  override fun onBackPressed() {
    // In landscape, back only clicks the fullscreen button, whose listener rotates the screen
    // back; the activity stays open.
    if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      binding.videoPlayer.getFullscreenButton().performClick()
      return
    }
    binding.videoPlayer.setVideoAllCallBack(null)
    GSYVideoManager.releaseAllVideos()
    super.onBackPressed()
  }

  override fun onDestroy() {
    super.onDestroy()
    orientationUtils.releaseListener()

  }

  override fun onPause() {
    super.onPause()
    binding.videoPlayer.onVideoPause()

  }

  override fun onResume() {
    super.onResume()
    binding.videoPlayer.onVideoResume()
  }

  override fun initData() {
    super.initData()
    init()
  }

  private fun init() {
    // Precondition: the intent must carry a SimpleVideoBean under EXTRA_SIMPLE_VIDEO, or the cast
    // fails.
    val simpleVideoViewModelBean: SimpleVideoBean = intent.extras?.getSerializable(
      EXTRA_SIMPLE_VIDEO
    ) as SimpleVideoBean

    val url = simpleVideoViewModelBean.videoUrl
    binding.videoPlayer.setUp(url, true, simpleVideoViewModelBean.title)
    //增加封面
    val imageView = ImageView(this)

    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    imageView.setImageResource(R.color.bg_color)
    binding.videoPlayer.setThumbImageView(imageView)
    //增加title
    binding.videoPlayer.titleTextView.visibility = View.VISIBLE

    //设置返回键
    binding.videoPlayer.backButton.visibility = View.VISIBLE

    //设置旋转
    orientationUtils = OrientationUtils(this, binding.videoPlayer)

    //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
    orientationUtils.setEnable(true)
    // resolveByClick changes the screen orientation, and that orientation is what onBackPressed
    // compares with landscape.
    binding.videoPlayer.fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }

    //是否可以滑动调整
    binding.videoPlayer.setIsTouchWiget(true)

    //设置返回按键功能
    binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }

    // On every tap, the SIMPLE_VIDEO_NEW preference is written and the player's label refreshed,
    // before and regardless of the dialog's answer.
    binding.videoPlayer.downloadIv.setOnClickListener {
      PreferenceStore.putBoolean("SIMPLE_VIDEO_NEW", true)
      binding.videoPlayer.refreshNewLabel()

      MessageDialog(this)
        .show("温馨提示", "是否下载该视频")
        .setCancelButton("取消")
        .setConfirmButton("确定"
        ) {
          // Both storage permissions are requested together. The emitted boolean is true only when
          // all are granted, and a denial does nothing.
          RxPermissions(this)
            .request(
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe {
              if (it) {
                // The file name is the title, a dot and the extension derived from the URL; for a
                // title demo and an extension mp4 it is demo.mp4. The same path is rebuilt on
                // completion.
                FileApi()
                  .downloadFile(
                    simpleVideoViewModelBean.videoUrl,
                    FilePathUtils.getCacheVideoDir(),
                    simpleVideoViewModelBean.title + "." + ToastUtils.getFileExtension(
                      simpleVideoViewModelBean.videoUrl
                    ),
                    object : BaseObserver<ResponseBody>() {
                      override fun onComplete() {
                        super.onComplete()
                        // The toast is shown only while this activity is still alive.
                        if (!(isFinishing || isDestroyed)) {
                          ToastUtils.showToast("已下载保存到您的相册")
                          val downloadFilePath = FilePathUtils.getCacheVideoDir() +
                              simpleVideoViewModelBean.title + "." + ToastUtils.getFileExtension(
                            simpleVideoViewModelBean.videoUrl
                          )
                          val toastTitle =
                            "视频已经保存到本地 $downloadFilePath"
                        }
                      }

                      override fun onSuccess(t: ResponseBody) {

                      }
                    }
                  )
              }
            }
        }


    }

    // Orientation handling is switched on for the player only after every listener is set, just
    // before startPlayLogic begins playback.
    binding.videoPlayer.isNeedOrientationUtils = true
    binding.videoPlayer.startPlayLogic()
  }

  /**
   * A transparent status bar and a hidden navigation bar leave the whole screen to the player.
   */
  override fun setupImmersionBar() {
    ImmersionBar.with(this)
      .autoDarkModeEnable(true)
      .statusBarColor(R.color.transparent)
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .init()
  }
}
