// View accessors for layout deprecated_fragment_home, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.deprecated_home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.rvHis get() = SyntheticViews.find<RecyclerView>(this, R.id.rvHis)
val Fragment.viewPager get() = SyntheticViews.find<ViewPager>(this, R.id.viewPager)
