// View accessors for layout courser_home_top_tab_list_item, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.courser_home_top_tab_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovia.zhdd.R

val View.bottomLine get() = findViewById<View>(R.id.bottomLine)
val View.pageTitleTv get() = findViewById<TextView>(R.id.pageTitleTv)
val View.vipIconIv get() = findViewById<ImageView>(R.id.vipIconIv)
