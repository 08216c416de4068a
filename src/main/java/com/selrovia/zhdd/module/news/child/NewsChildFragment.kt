/*
 * Shows one paged, searchable news list plus an image banner, asking NewsChildViewModel for pages
 * and rendering what it posts back. onLazyLoad sets up the list once and requests page 1.
 * Pull-to-refresh, load-more and search changes then move the fragment's own page counter and call
 * getNewsById again. The newsData observer reads that same counter to decide whether to replace or
 * append, and a failure steps it back. So page must be set before each request.
 */
package com.selrovia.zhdd.module.news.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.NewsChildBinding
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.module.find.SimpleImageAdapter
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.model.ToastUtils
import com.zy.multistatepage.state.SuccessState

class NewsChildFragment : LazyFragment<NewsChildBinding, NewsChildViewModel>(),OnRefreshLoadMoreListener {

    /**
     * Assigned only in the first onLazyLoad; the newsData observer uses it, so data must not
     * arrive before that first lazy load.
     */
    lateinit var newsAdapter:NewsAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_news_child
    }

    override fun getVariableId(): Int {
        // data binding id of the view model variable
        return BR.viewModel
    }

    override fun initData() {
    }

    override fun onViewReady() {
        super.onViewReady()
        val vm = viewModel ?: return
        with(vm) {
            newsData.observe(this@NewsChildFragment){
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // Page 1 covers both the first load and a refresh, so it replaces the list and
                // picks the success or empty state; later pages only append.
                if (page == 1){
                    if (it.isNotEmpty()) {
                        newsAdapter.setData(it,true)
                        binding.multiStateContainer.show(SuccessState::class.java)
                    } else {
                        binding.multiStateContainer.show(EmptyStatePage::class.java, true) { page ->
                            page.showEmpty(R.color.transparent)
                        }
                    }
                }else{
                    newsAdapter.addData(it)
                }
                // A full page of 10 items keeps load-more on; a short page such as 7 items is
                // treated as the last one and turns it off.
                binding.refreshLayout.setEnableLoadMore(it.size==10)
            }
            newsBanner.observe(this@NewsChildFragment){ beans ->
                val banner = requireView().findViewById<Banner<String,SimpleImageAdapter>>(R.id.bannerLayout2)
                // Loop time is bannerTime multiplied by 1000, so with no account info it is 8 *
                // 1000 = 8000.
                banner.setLoopTime((UserSession.getInstanceLazy().getAccountInfo()?.bannerTime ?: 8).toLong() * 1000)
                banner.addBannerLifecycleObserver(this@NewsChildFragment)
                banner.setBannerRound(20f)
                banner.setIndicator(RectangleIndicator(requireActivity()))
                banner.setIndicatorGravity(2)
                // Each image URL is the account's imageRootPath with the item's linkurl appended
                // directly, with no separator added.
                val urls = beans.map {
                    "${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}${it.linkurl}"
                }
                banner.setAdapter(SimpleImageAdapter(urls))
            }
            // A failed page ends the spinner and steps page back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    if (page > 1) page -= 1
                }
            })
            // Only a change of silentRefresh matters, not its value; each search restarts from
            // page 1.
            silentRefresh.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page = 1
                    // Before the first lazy load no request is sent here; onLazyLoad later reads
                    // searchContent itself, so the search term is still applied.
                    if (loaded)
                        viewModel?.getNewsById(page,newsTypeId, searchContent.get() ?: "")
                }
            })
        }
    }

    /**
     * Set once the first lazy load has built the adapter and listeners; the search callback checks
     * it before requesting.
     */
    var loaded = false
        private set
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Setup runs only when isFirstLoad is true; otherwise loaded stays false and searches are
        // ignored.
        if (!isFirstLoad) return
        loaded = true
        newsAdapter = NewsAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.newsRv).adapter = newsAdapter
        requireView().findViewById<RecyclerView>(R.id.newsRv).addItemDecoration(
            Divider.builder()
            .color(ContextCompat.getColor(requireContext(), R.color.divider))
            .height(ToastUtils.dp2px(1))
            .build())
        // Reads the id stored by newInstance; -1 when the fragment was created without arguments.
        newsTypeId = arguments?.getInt("NEWS_TYPE_ID",-1) ?: -1
        newsAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<NewsItemBean>{
            override fun onItemClick(data: NewsItemBean, position: Int) {
                val bundle = Bundle()
                // The item id is passed as a string under TEXT_PARAMS, together with the fixed
                // TEXT_TYPE value.
                bundle.putString("TEXT_PARAMS", data.id.toString())
                bundle.putInt("TEXT_TYPE", 2)
                launchActivity(ArticlesAndNewsDetailsActivity::class.java,bundle)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(this)
        // Uses the current searchContent, so a search set before this first load is already part
        // of the first request.
        viewModel?.getNewsById(page,newsTypeId, viewModel?.searchContent?.get() ?: "")
    }
    var newsTypeId:Int = -1
        private set
    /**
     * Page counter shared by refresh, load-more, search and the error rollback; the newsData
     * observer compares it with 1.
     */
    var page = 1
    companion object {
        /**
         * Stores newsTypeId in the arguments so that onLazyLoad can read it back under the same
         * key.
         */
        fun newInstance(newsTypeId: Int): NewsChildFragment {
            val list = Bundle()
            list.putInt("NEWS_TYPE_ID", newsTypeId)
            val newsChildFragment = NewsChildFragment()
            newsChildFragment.arguments = list
            return newsChildFragment
        }
    }

    /**
     * Resets to page 1, so the result replaces the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getNewsById(page,newsTypeId, viewModel?.searchContent?.get() ?: "")
    }

    /**
     * Increments before requesting; if the request fails, the showError callback decrements it
     * again, so the next load-more asks for the same page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        viewModel?.getNewsById(page,newsTypeId, viewModel?.searchContent?.get() ?: "")
    }

}
