// View accessors for layout activity_search_home, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.search_home

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.rvHis get() = findViewById<RecyclerView>(R.id.rvHis)
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
val Activity.recommendedTopTab get() = findViewById<MagicIndicator>(R.id.recommendedTopTab)
