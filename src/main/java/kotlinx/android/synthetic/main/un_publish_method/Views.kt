// View accessors for layout activity_un_publish_method, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.un_publish_method

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.unPublishMethodRv get() = findViewById<RecyclerView>(R.id.unPublishMethodRv)
