// View accessors for layout activity_vip_right, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.vip_right

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R

val Activity.rvMenu get() = findViewById<RecyclerView>(R.id.benefit_list)
