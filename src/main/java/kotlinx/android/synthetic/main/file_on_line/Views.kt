// View accessors for layout activity_file_online, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.file_on_line

import android.app.Activity
import android.widget.LinearLayout
import com.selrovia.zhdd.R

val Activity.rootLayout get() = findViewById<LinearLayout>(R.id.rootLayout)
