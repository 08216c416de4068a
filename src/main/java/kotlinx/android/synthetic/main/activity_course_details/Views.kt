// View accessors for layout activity_course_details, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_course_details

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.selrovia.zhdd.R

val Activity.timerStatuesTv get() = findViewById<TextView>(R.id.timerStatuesTv)
val Activity.leftDayTv get() = findViewById<TextView>(R.id.leftDayTv)
val Activity.leftTimeTv get() = findViewById<View>(R.id.leftTimeTv)
