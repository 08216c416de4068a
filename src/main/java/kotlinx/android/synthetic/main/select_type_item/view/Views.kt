// View accessors for layout select_type_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.select_type_item.view

import android.view.View
import android.widget.TextView
import com.selrovia.zhdd.R

val View.tvType get() = findViewById<TextView>(R.id.tvType)
