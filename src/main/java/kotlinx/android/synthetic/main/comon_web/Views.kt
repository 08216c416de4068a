// View accessors for layout activity_web_view, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.comon_web

import android.app.Activity
import android.widget.LinearLayout
import com.selrovia.zhdd.R

val Activity.rootLayout get() = findViewById<LinearLayout>(R.id.rootLayout)
