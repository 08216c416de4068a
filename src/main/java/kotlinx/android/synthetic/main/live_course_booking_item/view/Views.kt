// View accessors for layout live_course_booking_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.live_course_booking_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val View.courseIv get() = findViewById<ImageView>(R.id.courseIv)
val View.courseTitleTv get() = findViewById<TextView>(R.id.courseTitleTv)
val View.peopleNumTv get() = findViewById<TextView>(R.id.peopleNumTv)
val View.tagRv get() = findViewById<RecyclerView>(R.id.tagRv)
val View.teacherTv get() = findViewById<TextView>(R.id.teacherTv)
