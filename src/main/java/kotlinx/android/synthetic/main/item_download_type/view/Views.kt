// View accessors for layout item_download_type, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.item_download_type.view

import android.view.View
import android.widget.TextView
import com.selrovia.zhdd.R

val View.fileTypeTv get() = findViewById<TextView>(R.id.fileTypeTv)
