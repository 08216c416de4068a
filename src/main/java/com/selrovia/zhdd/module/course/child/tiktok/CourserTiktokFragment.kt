/*
 * Shows a two-column, paged grid of courses for the pair of category indices given in the
 * arguments, and opens a player activity when an item is tapped. The first lazy load reads the
 * indices, builds the adapter and asks the view model for page 1, and the load-more footer then
 * moves `page` forward and asks for the next page. The observers set up in `onViewReady` read that
 * same `page`: results replace the list on page 1 and append after it, and a failure steps `page`
 * back one. Both observers use `tiktokAdapter`, so results have to arrive after the first lazy
 * load has created it.
 */
package com.selrovia.zhdd.module.course.child.tiktok

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourserTiktokBinding
import com.selrovia.zhdd.douyinapi.TiktokActivity
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.widget.GridSpacingItemDecoration
import app.state.invite.EmptyStatePage
import app.util2.dp
import com.zy.multistatepage.state.SuccessState

class CourserTiktokFragment :
    LazyFragment<CourserTiktokBinding, CourserTiktokViewModel>() {
    /**
     * Holds the last page requested. Load-more raises it, a failure lowers it, and an arriving
     * result uses it to choose between replacing and appending.
     */
    var page = 1
    private var firstIndex: String = ""
    /**
     * When this is non-empty the view model queries by it instead of `firstIndex`. It is also
     * passed to the player as `TYPE_ID`.
     */
    private var secondIndex: String = ""
    lateinit var tiktokAdapter: CourserTiktokAdapter
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_courser_tiktok
    }

    override fun getVariableId(): Int = BR.viewModel

    fun onLazyFinish() {

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Setup runs only on the first load, so when the user returns, the list, the decoration
        // and `page` stay as they were.
        if (isFirstLoad) {
            page = 1
            firstIndex = arguments?.getString("FIRST_INDEX", "") ?: ""
            secondIndex = arguments?.getString("SECOND_INDEX", "") ?: ""
            tiktokAdapter = CourserTiktokAdapter()
            binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
            binding.recyclerView.adapter = tiktokAdapter
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    9.dp,
                    false,
                    20.dp
                )
            )
            tiktokAdapter.setOnItemClickListener { adapter, view, position ->
                onCourseItemClick(adapter, view, position)
            }
            tiktokAdapter.loadMoreModule.setOnLoadMoreListener {
                // `page` goes up before the request, so a page-2 request sends 2, and a failure
                // puts it back to 1.
                page++
                viewModel?.getSecondListData(page, firstIndex, secondIndex)
            }
            viewModel?.getSecondListData(page, firstIndex, secondIndex)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let {
            // A failed page ends the parent's refresh and the footer, and steps page back, so the
            // next load asks for it again.
            it.showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                    tiktokAdapter.loadMoreModule.loadMoreFail()
                    if (page > 1) page--
                }
            })
            it.courseData.observe(this) {
                org.greenrobot.eventbus.EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                // Only an empty first page shows the empty state. An empty later page leaves the
                // loaded items on screen.
                if (it.isEmpty() && page == 1) {
                    binding.stateContainer.show(EmptyStatePage::class.java, true) {
                        it.showEmpty(R.color.transparent)
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                }
                if (page == 1) {
                    tiktokAdapter.setNewInstance(it)
                } else {
                    tiktokAdapter.addData(it)
                }
                tiktokAdapter.loadMoreModule.loadMoreComplete()
                // A full page holds 10 items. A page of 7 marks the end, so load-more turns off.
                tiktokAdapter.loadMoreModule.isEnableLoadMore = it.size == 10
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones `onLazyLoad` reads.
         */
        fun newInstance(firstIndex: String, secondsIndex: String): CourserTiktokFragment {
            val bundle = Bundle()
            bundle.putString("FIRST_INDEX", firstIndex)
            bundle.putString("SECOND_INDEX", secondsIndex)
            val fragment = CourserTiktokFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onCourseItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The player gets every item loaded so far and the tapped index, so it starts at that
        // course and can move through the rest.
        val data = tiktokAdapter.data as ArrayList<CourseBean>
        val bundle = Bundle()
        bundle.putSerializable("VIDEO_ALBUM", data)
        bundle.putString("TYPE_ID", secondIndex)
        bundle.putInt("INIT_PLAY_INDEX", position)
        launchActivity(TiktokActivity::class.java, bundle)
    }
}
