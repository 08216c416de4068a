// View accessors for layout live_room_report_type_layout, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.live_room_report_type_layout.view

import android.view.View
import android.widget.TextView
import com.selrovia.zhdd.R

val View.typeTv get() = findViewById<TextView>(R.id.typeTv)
