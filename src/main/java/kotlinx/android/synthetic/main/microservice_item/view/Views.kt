// View accessors for layout microservice_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.microservice_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.rightIv get() = findViewById<ImageView>(R.id.rightIv)
val View.serviceEt get() = findViewById<TextView>(R.id.serviceEt)
val View.serviceImg get() = findViewById<ImageView>(R.id.serviceImg)
