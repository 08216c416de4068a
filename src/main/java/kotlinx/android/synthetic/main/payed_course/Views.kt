// View accessors for layout activity_my_pay_course, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.payed_course

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.zy.multistatepage.MultiStateContainer

val Activity.courseRv get() = findViewById<RecyclerView>(R.id.courseRv)
val Activity.statuesLayout get() = findViewById<MultiStateContainer>(R.id.statuesLayout)
