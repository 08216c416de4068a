// View accessors for layout item_course_layout, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_course_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.courseImg get() = findViewById<ImageView>(R.id.courseImg)
val View.courseName get() = findViewById<TextView>(R.id.courseName)
val View.courseStatues get() = findViewById<View>(R.id.courseStatues)
val View.liveStatues get() = findViewById<TextView>(R.id.liveStatues)
val View.liveTimeTv get() = findViewById<TextView>(R.id.liveTimeTv)
val View.teacherName get() = findViewById<TextView>(R.id.teacherName)
