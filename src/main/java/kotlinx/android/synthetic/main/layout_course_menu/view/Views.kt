// View accessors for layout layout_course_menu, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.layout_course_menu.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val View.courserMenueRv get() = findViewById<RecyclerView>(R.id.courserMenueRv)
val View.totalChapterTv get() = findViewById<TextView>(R.id.totalChapterTv)
val View.bottomTv get() = findViewById<TextView>(R.id.bottomTv)
