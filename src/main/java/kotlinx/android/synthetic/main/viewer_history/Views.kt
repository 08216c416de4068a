// View accessors for layout activity_viewer_history, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.viewer_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrovia.zhdd.R

val Activity.smartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
val Activity.viewerRv get() = findViewById<RecyclerView>(R.id.recyclerView)
