// View accessors for layout activity_report_person_contet, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_report_person_contet

import android.app.Activity
import android.widget.TextView
import com.selrovia.zhdd.R

val Activity.tvSave get() = findViewById<TextView>(R.id.tvSave)
