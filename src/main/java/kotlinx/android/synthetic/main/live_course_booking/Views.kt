// View accessors for layout activity_live_course_order, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.live_course_booking

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.zy.multistatepage.MultiStateContainer

val Activity.courseRv get() = findViewById<RecyclerView>(R.id.recyclerView)
val Activity.statuesLayout get() = findViewById<MultiStateContainer>(R.id.stateContainer)
