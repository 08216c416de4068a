// View accessors for layout activity_report_person_contet, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.activity_report_person_contet

import android.app.Activity
import android.widget.TextView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.ResourceTypeSelector

/**
 * Each accessor calls findViewById on every read, so nothing is cached, and it yields null when
 * the activity's content view has no view with that id.
 */
val Activity.r1 get() = findViewById<ResourceTypeSelector>(R.id.r1)
val Activity.r2 get() = findViewById<ResourceTypeSelector>(R.id.r2)
val Activity.r3 get() = findViewById<ResourceTypeSelector>(R.id.r3)
val Activity.r4 get() = findViewById<ResourceTypeSelector>(R.id.r4)
val Activity.r5 get() = findViewById<ResourceTypeSelector>(R.id.r5)
val Activity.r6 get() = findViewById<ResourceTypeSelector>(R.id.r6)
val Activity.r7 get() = findViewById<ResourceTypeSelector>(R.id.r7)
val Activity.r8 get() = findViewById<ResourceTypeSelector>(R.id.r8)
/**
 * The type argument must match the layout's view with this id, or using the result throws a
 * ClassCastException.
 */
val Activity.tvSave get() = findViewById<TextView>(R.id.tvSave)
