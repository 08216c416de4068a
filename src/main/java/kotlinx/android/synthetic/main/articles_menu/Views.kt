// View accessors for layout fragment_article_menue, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.articles_menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.menueRv get() = SyntheticViews.find<RecyclerView>(this, R.id.menueRv)
