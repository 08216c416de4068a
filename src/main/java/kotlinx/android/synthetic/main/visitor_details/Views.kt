// View accessors for layout activity_visitor_details, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.visitor_details

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.magicIndicator get() = findViewById<MagicIndicator>(R.id.imageIndicatorView)
val Activity.orderVp get() = findViewById<ViewPager>(R.id.phoneView)
