// View accessors for layout fragment_chapter, standing in for the kotlinx.android.synthetic plugin that Kotlin 2 lacks.
package kotlinx.android.synthetic.main.chapter_view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.chapterRv get() = SyntheticViews.find<RecyclerView>(this, R.id.chapterRv)
