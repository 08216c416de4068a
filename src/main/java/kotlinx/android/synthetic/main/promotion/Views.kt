// View accessors for layout activity_promotion, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.promotion

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.chidlVp get() = findViewById<ViewPager>(R.id.chidlVp)
val Activity.recommendedTopTab get() = findViewById<MagicIndicator>(R.id.recommendedTopTab)
