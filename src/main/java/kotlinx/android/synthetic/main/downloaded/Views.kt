// View accessors for layout fragment_downloaded, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.downloaded

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.downedRv get() = SyntheticViews.find<RecyclerView>(this, R.id.downedRv)
