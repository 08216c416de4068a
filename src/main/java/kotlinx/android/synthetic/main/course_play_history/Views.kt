// View accessors for layout activity_course_play_history, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.course_play_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrovia.zhdd.R

val Activity.courseRv get() = findViewById<RecyclerView>(R.id.courseRv)
val Activity.smartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
