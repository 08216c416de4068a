// View accessors for layout fragment_course_child_index, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.course_child_index

import androidx.fragment.app.Fragment
import com.selrovia.zhdd.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RoundLinesIndicator
import kotlinx.android.synthetic.SyntheticViews

val Fragment.outSideIndicator get() = SyntheticViews.find<RoundLinesIndicator>(this, R.id.outSideIndicator)
val Fragment.banner get() = SyntheticViews.find<Banner<*, *>>(this, R.id.banner)
