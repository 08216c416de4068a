/*
 * Shows an article's directory as a two-level expandable list. newInstance stores the details
 * object in the arguments bundle under ARTICLE_MENU. initData creates the adapter, attaches it to
 * menueRv, reads the details back and fills the list. buildMenuItems turns each directory into a
 * parent node holding one child node per child entry.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ArticlesMenuBinding
import com.selrovia.zhdd.model.vo.bean.DirectoryBean
import com.selrovia.zhdd.model.vo.data.ArticleDetailsData
import app.tree.provider.FileNode
import app.tree.provider.FirstNode

import kotlinx.android.synthetic.main.articles_menu.*

class ArticleMenuFragment :
    BaseFragment<ArticlesMenuBinding, ArticleMenuViewModel>() {
    // Assigned in initData, so reading it before then throws, because it is lateinit.
    lateinit var menuAdapter: ArticleMenuAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_article_menue

    // Binds the view model to the layout's viewModel variable.
    override fun getVariableId()= BR.viewModel

    override fun initData() {
        super.initData()

        menuAdapter=ArticleMenuAdapter()
        menueRv.adapter=menuAdapter

        // Needs the arguments set by newInstance: if the key is missing, the non-null cast throws.
        val detailsData=arguments?.getSerializable("ARTICLE_MENU")as ArticleDetailsData
        // The directory is copied into an ArrayList to fit buildMenuItems' parameter type.
        menuAdapter.setList(buildMenuItems(ArrayList(detailsData.directory)))

    }

    // Builds one expandable node per directory, holding its children; only the first one starts expanded.
    fun buildMenuItems(list: ArrayList<DirectoryBean>): List<BaseNode> {
        val result = mutableListOf<BaseNode>()
        var pIndex = 0
        list.forEach { p->
            val sons = mutableListOf<BaseNode>()
            var sIndex = 0
            // sIndex advances in step with forEach, so each child becomes one FileNode carrying
            // its name, in the same order.
            p.children.forEach { s ->
                sons.add(FileNode(p.children[sIndex].name))
                sIndex++
            }
            // A directory with no children still gets a FirstNode, with an empty child list. An
            // empty directory list returns an empty result.
            result.add(FirstNode(sons, p.name).apply {
                isExpanded = pIndex == 0
            })
            pIndex++
        }
        return result
    }


    companion object{
        fun newInstance(articleDetailsData: ArticleDetailsData): ArticleMenuFragment {
            val fragment = ArticleMenuFragment()
            val bundle = Bundle()
            // The key must match the one initData reads.
            bundle.putSerializable("ARTICLE_MENU", articleDetailsData)
            fragment.arguments=bundle
            return fragment
        }
    }
}
