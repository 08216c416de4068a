/*
 * Shows a group's events as ViewPager pages, or an empty-state page when there are none.
 * newInstance stores the group id in the arguments, and initData reads it back and asks
 * GroupEventViewModel to load the events. onViewReady observes groupEventData and picks between
 * the empty state and building the pager. Child views are looked up once and cached by id until
 * the view is destroyed.
 */
package com.selrovia.zhdd.module.group.details.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.GroupEventBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment
import com.zy.multistatepage.state.SuccessState
import app.state.invite.EmptyStatePage

class GroupEventFragment: BaseFragment<GroupEventBinding, GroupEventViewModel>() {
    private var groupId: Int = -1

    lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object Factory {
        fun newInstance(groupId: Int) : GroupEventFragment {
            val fragment = GroupEventFragment()
            val bundle = Bundle()
            bundle.putInt("GROUP_ID", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_group_evet
    }

    override fun initData() {
        super.initData()

        // Falls back to -1 when there are no arguments or no GROUP_ID key, and that -1 is still
        // sent with the request.
        groupId = arguments?.getInt("GROUP_ID", -1) ?: -1

        viewModel?.getGroupEvent(groupId)
    }

    override fun onViewReady() {
        super.onViewReady()

        viewModel?.apply {
            groupEventData.observe(this@GroupEventFragment) {
                // An empty list shows EmptyStatePage on a white background. Otherwise the pager
                // gets one child fragment per event and the success state is shown.
                if (it.isEmpty()) {
                    binding.stateContainer.show(EmptyStatePage::class.java,true) { state ->
                        state.showEmpty(com.selrovia.zhdd.R.color.white)
                    }
                } else {
                    initViewPager(it)

                    binding.stateContainer.show(SuccessState::class.java)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The cache is cleared in onDestroyView, so a recreated view never gets views from the old
     * hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    private fun findChildView(id: Int): View? {
        // A hit returns the cached view. On a miss the id is looked up in the current view, and
        // only non-null results are cached, so an id that isn't found is searched again next time.
        return viewCache[id] ?: let {
            view?.findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            }
        }
    }

    private fun initViewPager(events: ArrayList<EventBean>?) {
        val fragments = mutableListOf<Fragment>()
        events?.forEach {
            fragments.add(GroupEventChildFragment.newInstance(it))
        }

        // Passes 1F when there is exactly one event and 0.8F otherwise; for example, three events
        // give 0.8F.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager,fragments,if (events?.size == 1)  1F else  0.8F)

        val viewPager = findChildView(R.id.eventChildVp) as ViewPager
        viewPager.adapter = viewPagerAdapter
    }
}
