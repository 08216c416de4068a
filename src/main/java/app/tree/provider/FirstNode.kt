package app.tree.provider

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** A folder row of the tree: its title and the file rows it expands to. */
class FirstNode(override val childNode: MutableList<BaseNode>?, val title: String) : BaseExpandNode()
