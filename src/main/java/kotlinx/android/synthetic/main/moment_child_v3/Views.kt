// View accessors for layout fragment_moment_child_v3, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.moment_child_v3

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.smartRefreshLayout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.smartRefreshLayout)
val Fragment.sourceRv get() = SyntheticViews.find<RecyclerView>(this, R.id.sourceRv)
