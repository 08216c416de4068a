// View accessors for layout fragment_expert, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.expert

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.expertFlitterRv get() = SyntheticViews.find<RecyclerView>(this, R.id.expertFlitterRv)
val Fragment.expertRv get() = SyntheticViews.find<RecyclerView>(this, R.id.expertRv)
val Fragment.smartRefreshLayout get() = SyntheticViews.find<SmartRefreshLayout>(this, R.id.smartRefreshLayout)
