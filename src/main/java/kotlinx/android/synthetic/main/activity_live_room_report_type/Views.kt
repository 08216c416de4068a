// View accessors for layout activity_live_room_report_type, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_live_room_report_type

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.typeRv get() = findViewById<RecyclerView>(R.id.typeRv)
