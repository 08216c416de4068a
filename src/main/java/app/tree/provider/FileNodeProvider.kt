/*
 * Binds file rows of the node tree adapter as view type 2: the icon's background is picked from
 * the title's extension before the title text is set.
 */
package app.tree.provider

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R

class FileNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_provider_file

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as FileNode
        // The first dot is used, so "report.docx" gives index 6 and type "docx", while "a.b.pdf"
        // gives type "b.pdf" and falls to the else branch.
        val index = entity.title.indexOf(".", 0)
        // the icon is only set when the title has an extension
        if (index != -1) {
            val type = entity.title.substring(index + 1)
            // Matching is case-sensitive, so an extension such as "PDF" or "txt" gets the else
            // drawable.
            when (type) {
                "pdf" -> helper.itemView.findViewById<ImageView>(2131362489).setBackgroundResource(R.drawable.shape_android)
                "xls" ->
                    helper.itemView.findViewById<ImageView>(2131362489).setBackgroundResource(R.drawable.shape_microsoft)
                "doc", "docx" ->
                    helper.itemView.findViewById<ImageView>(2131362489).setBackgroundResource(R.drawable.shape_word)
                else -> {
                    helper.itemView.findViewById<ImageView>(2131362489).setBackgroundResource(R.drawable.shape_apple)
                }
            }
        }
        helper.setText(R.id.title, entity.title)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as FileNode
    }
}
