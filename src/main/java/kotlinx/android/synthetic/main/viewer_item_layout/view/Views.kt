// View accessors for layout viewer_item_layout, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.viewer_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.timeTv get() = findViewById<TextView>(R.id.timeTv)
val View.userAvatarIv get() = findViewById<ImageView>(R.id.userAvatarIv)
val View.viewerNameTv get() = findViewById<TextView>(R.id.viewerNameTv)
