// View accessors for layout search_home_event_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.search_home_event_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.evenNameTv get() = findViewById<TextView>(R.id.evenNameTv)
val View.eventAddressTv get() = findViewById<TextView>(R.id.eventAddressTv)
val View.eventDateTv get() = findViewById<TextView>(R.id.eventDateTv)
val View.eventImageIv get() = findViewById<ImageView>(R.id.eventImageIv)
