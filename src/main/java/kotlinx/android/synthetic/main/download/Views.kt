// View accessors for layout activity_download, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.download

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.magicIndicator get() = findViewById<MagicIndicator>(R.id.magicIndicator)
val Activity.moreTabViewPager get() = findViewById<ViewPager2>(R.id.moreTabViewPager)
