// View accessors for layout course_details_rv_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.course_details_rv_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selrovia.zhdd.R

val View.chapterTime get() = findViewById<TextView>(R.id.chapterTime)
val View.chapterTv get() = findViewById<TextView>(R.id.chapterTv)
val View.freeTv get() = findViewById<TextView>(R.id.freeTv)
val View.itemLayout get() = findViewById<LinearLayout>(R.id.itemLayout)
