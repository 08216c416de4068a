// View accessors for layout item_group_list, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_group_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.groupContent get() = findViewById<TextView>(R.id.groupContent)
val View.groupNum get() = findViewById<TextView>(R.id.groupNum)
val View.groupTitle get() = findViewById<TextView>(R.id.groupTitle)
val View.statuesTv get() = findViewById<TextView>(R.id.statuesTv)
val View.groupIv get() = findViewById<ImageView>(R.id.groupIv)
