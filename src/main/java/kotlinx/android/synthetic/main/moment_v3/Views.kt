// View accessors for layout fragment_v3_monment, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.moment_v3

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews
import net.lucode.hackware.magicindicator.MagicIndicator

val Fragment.chidlVp get() = SyntheticViews.find<ViewPager>(this, R.id.chidlVp)
val Fragment.recommendedTopTab get() = SyntheticViews.find<MagicIndicator>(this, R.id.recommendedTopTab)
