// View accessors for layout fragment_workbench, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.workbench

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.n1_1 get() = SyntheticViews.find<TextView>(this, R.id.n1_1)
val Fragment.n2_2 get() = SyntheticViews.find<TextView>(this, R.id.n2_2)
val Fragment.n3_3 get() = SyntheticViews.find<TextView>(this, R.id.n3_3)
val Fragment.titleLayout get() = SyntheticViews.find<ConstraintLayout>(this, R.id.titleLayout)
