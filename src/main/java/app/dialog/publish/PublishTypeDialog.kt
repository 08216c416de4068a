/*
 * Lists LabelBean types in a RecyclerView inside a BaseDialog; tapping an item passes that label
 * to the TypeSelectCallback and dismisses.
 */
package app.dialog.publish

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.widget.bottomview.PublishTypeAdapter

class PublishTypeDialog(
    context: Context,
    types: ArrayList<LabelBean>,
    typeCallBack: TypeSelectCallback
) : BaseDialog(
    context, 2131951856, 2131559045
) {
    private val types: ArrayList<LabelBean> = types
    lateinit var publishTypeAdapter: PublishTypeAdapter
    private val typeCallBack: TypeSelectCallback = typeCallBack

    /**
     * Runs after BaseDialog's init has inflated contentView and after types and typeCallBack are
     * assigned, since Kotlin initializes in declaration order; moving it above those properties
     * would read them unset.
     */
    init {
        initRecycler()
    }

    private fun initRecycler() {
        publishTypeAdapter = PublishTypeAdapter()
        contentView?.run {
            findViewById<RecyclerView>(R.id.publishTvRv).adapter = publishTypeAdapter
            publishTypeAdapter.setNewInstance(types)
            publishTypeAdapter.notifyDataSetChanged()
            publishTypeAdapter.setOnItemClickListener { _, _, position ->
                //select the type
                typeCallBack.onTypeSelected(publishTypeAdapter.data[position])
                dismiss()
            }
        }
    }
}
