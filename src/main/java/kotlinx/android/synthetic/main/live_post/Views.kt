// View accessors for layout activity_live_post, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.live_post

import android.app.Activity
import android.widget.ImageView
import com.selrovia.zhdd.R

val Activity.qrCodeIv get() = findViewById<ImageView>(R.id.qrCodeIv)
