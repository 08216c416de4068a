// View accessors for layout activity_expert_search, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.expert_search

import android.app.Activity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrovia.zhdd.R

val Activity.smartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
