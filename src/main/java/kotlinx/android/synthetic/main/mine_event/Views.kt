// View accessors for layout activity_mine_evennt, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.mine_event

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.eventVp get() = findViewById<ViewPager>(R.id.eventVp)
val Activity.magicIndicator get() = findViewById<MagicIndicator>(R.id.magicIndicator)
