// View accessors for layout activity_live_room_report_details, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_live_room_report_details

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.selrovia.zhdd.R

val Activity.jieshaoEdit get() = findViewById<EditText>(R.id.jieshaoEdit)
val Activity.typeTv get() = findViewById<TextView>(R.id.typeTv)
