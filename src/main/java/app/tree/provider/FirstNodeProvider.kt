/*
 * Binds the expandable first-level rows of the node tree as view type 1, each with a title and an
 * arrow whose rotation follows the node's expanded flag. A click asks the owning adapter to expand
 * or collapse the row and to notify it with PAYLOAD_EXPAND_OR_COLLAPSE. The payload-aware convert
 * then turns the arrow with an animation, while a full bind sets the angle at once.
 */
package app.tree.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import androidx.core.view.ViewCompat

class FirstNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_provider_first

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val node = data as FirstNode
        helper.setText(R.id.title, node.title)
        helper.setImageResource(R.id.iv, 2131230833)
        // A full bind snaps the arrow without animation, so recycled views show the right angle
        // immediately.
        animateArrow(helper, node, false)
    }

    /**
     * In a partial rebind only the expand payload does any work, and the title and icon are not
     * reset.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int && payload == PAYLOAD_EXPAND_OR_COLLAPSE) {
                animateArrow(helper, data, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter = getAdapter()
        // Throws a NullPointerException if the provider is not attached to an adapter.
        adapter!!.expandOrCollapse(position, true, true, PAYLOAD_EXPAND_OR_COLLAPSE)
    }

    /**
     * 箭头动画
     */
    fun animateArrow(holder: BaseViewHolder, data: BaseNode, shouldAnimate: Boolean) {
        val firstNode: BaseExpandNode = data as FirstNode
        val imageView: ImageView = holder.getView(R.id.iv)
        // Expanded rows point at 0 degrees and collapsed ones at 90, turned over 200 ms with
        // deceleration when animated.
        if (firstNode.isExpanded) {
            if (shouldAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200L)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(0f)
                        .start()
            } else {
                imageView.rotation = 0f
            }
        } else {
            if (shouldAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200L)
                        .setInterpolator(DecelerateInterpolator())
                        .rotation(90f)
                        .start()
            } else {
                imageView.rotation = 90f
            }
        }
    }

    companion object {
        const val PAYLOAD_EXPAND_OR_COLLAPSE = 110
    }
}
