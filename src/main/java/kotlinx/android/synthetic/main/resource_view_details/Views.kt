// View accessors for layout activity_resource_view_details, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.resource_view_details

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.R

val Activity.visitVp get() = findViewById<ViewPager>(R.id.visitVp)
