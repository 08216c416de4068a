package app.tree.provider

import com.chad.library.adapter.base.entity.node.BaseNode

/** A file row of the tree: a leaf that shows its title. */
class FileNode(val title: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
