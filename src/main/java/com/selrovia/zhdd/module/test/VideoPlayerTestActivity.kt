/*
 * Bare activity that only inflates the video player test layout, with no view model or listeners.
 */
package com.selrovia.zhdd.module.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrovia.zhdd.R

class VideoPlayerTestActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_video_player_test)
  }
}
