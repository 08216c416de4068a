// View accessors for layout item_publish_image, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_publish_image.view

import android.view.View
import android.widget.ImageView
import com.selrovia.zhdd.R

val View.iv get() = findViewById<ImageView>(R.id.iv)
val View.ivDel get() = findViewById<ImageView>(R.id.ivDel)
