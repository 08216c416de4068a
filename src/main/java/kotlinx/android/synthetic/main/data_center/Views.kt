// View accessors for layout activity_data_center, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.data_center

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.chart.TouchLineChart

val Activity.chart get() = findViewById<TouchLineChart>(R.id.chart)
val Activity.viewRv get() = findViewById<RecyclerView>(R.id.viewRv)
val Activity.duarationRb get() = findViewById<RadioGroup>(R.id.duarationRb)
val Activity.charLayout get() = findViewById<LinearLayout>(R.id.charLayout)
