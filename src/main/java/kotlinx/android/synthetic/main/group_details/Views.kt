// View accessors for layout activity_circle_details, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.group_details

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.groupVp get() = findViewById<ViewPager>(R.id.groupVp)
val Activity.magicIndicator get() = findViewById<MagicIndicator>(R.id.tab_indicator)
