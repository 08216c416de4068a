/*
 * Shows a group screen made of an event banner, a horizontal strip of the user's own groups and a
 * paged list of public groups, all filled from view model LiveData and observable fields. initData
 * wires the views and adapters, then requests public groups, own groups and events.
 * initViewObservable reacts to each result by filling the banner, swapping list contents or
 * showing the empty state. Pull-to-refresh resets page to 1 and load-more advances it. The
 * groupData observer reads page to choose between replacing and appending, and allows further
 * loading only after a full page of 10 arrives.
 */
package com.selrovia.zhdd.module.group

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import app.util2.ImageLoader
import app.util2.DisplayUtil
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseImmersionFragment
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import app.history.UserSession
import com.selrovia.zhdd.databinding.GroupViewBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.event.mine.MineEventActivity
import app.util3.LoadingUtils
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class GroupFragment : BaseImmersionFragment<GroupViewBinding, GroupViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Lateinit, assigned in initData from R.id.groupBanner; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBanner: Banner<EventBean, BusinessCircleBannerAdapter<EventBean>>
    private lateinit var publicGroupAdapter: PublicGroupAdapter
    lateinit var mineGroupAdapter: MineGroupAdapter
    /**
     * One-based page of the public group list; onRefresh and the group callback reset it, and
     * onLoadMore increments it.
     */
    var page: Int = 1

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_group
    }

    // Data binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Any change to right opens MineEventActivity; the new value itself is never read.
            right.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    this@apply.startActivity(MineEventActivity::class.java)
                }
            })
            // The header is hidden for an empty list, but the banner below is still configured
            // with that empty data.
            bannerData.observe(this@GroupFragment) { data ->
                if (data.isEmpty()) {
                    binding.headerLayout.visibility = View.GONE
                } else {
                    binding.headerLayout.visibility = View.VISIBLE
                }
                mBanner.addBannerLifecycleObserver(this@GroupFragment)
                mBanner.setIndicator(RectangleIndicator(requireActivity()), true)
                mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                val tmp = UserSession.getInstanceLazy().accountInfo
                // Loop interval in seconds, falling back to 8 when there is no account info; for
                // example, a bannerTime of 5 gives 5000 ms.
                val temp: Int = tmp?.bannerTime ?: 8
                val time: Long = temp * 1000L
                mBanner.setLoopTime(time)
                mBanner.setAdapter(object :
                    BusinessCircleBannerAdapter<EventBean>(data) {
                    override fun onBindView(
                        holder: BussienessCirleBannerHolder,
                        data: EventBean,
                        position: Int,
                        size: Int
                    ) {
                        // The URL is imageRootPath followed directly by activityImg, with no
                        // separator added between them.
                        ImageLoader.loadImage(
                            requireActivity(),
                            "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${data.activityImg}",
                            holder.image
                        )
                    }
                })
                mBanner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps the title and date captions in step with whichever slide is showing.
                    override fun onPageSelected(position: Int) {
                        val bean = mBanner.adapter.getData(position) as EventBean
                        binding.joinText.text = bean.activityName
                        binding.inviteText.text = "${bean.activityStartTime}-${bean.activityEndTime}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                mBanner.setOnBannerListener { data, position ->
                    val bundle = Bundle()
                    // The event id is narrowed with toInt before it is passed as the EVENT_ID
                    // extra.
                    bundle.putInt("EVENT_ID", (data as EventBean).id.toInt())
                    bundle.putBoolean("EVENT_MANAGE", false)
                    this@apply.startActivity(
                        EventDetailsActivity::class.java, bundle
                    )
                }
                // Seeds the captions from the first item before any page change has happened.
                if (data.size > 0) {
                    binding.joinText.text = data[0].activityName
                    binding.inviteText.text = "${data[0].activityStartTime}-${data[0].activityEndTime}"
                }
            }
            groupData.observe(this@GroupFragment) {
                // Ends any pending refresh or load-more animation, whatever the result.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (it.isNotEmpty()) {
                    binding.stateContainer.show(SuccessState::class.java)
                    // Page 1 replaces the list and later pages append to it; an empty later page
                    // leaves both the list and the state view unchanged.
                    if (page == 1) {
                        publicGroupAdapter.setData(it, true)
                    } else {
                        publicGroupAdapter.addData(it)
                    }
                } else if (page == 1) {
                    binding.stateContainer.show(EmptyState::class.java)
                }
                // A full page is assumed to hold 10 items, so 10 keeps load-more on while, for
                // example, 7 marks the last page and turns it off.
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }
            // Own groups always replace the whole strip, and the section is hidden when the list
            // is empty.
            ownGroupData.observe(this@GroupFragment) {
                if (it.isNotEmpty()) {
                    mineGroupAdapter.setData(it, true)
                    binding.contentLayout.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.GONE
                }
            }
            // Changing group reloads both group lists from page 1, but not the events.
            group.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    page = 1
                    viewModel?.getGroupData(page)
                    viewModel?.getOwnGroupData(page)
                }
            })
        }
    }

    override fun initImmersionBar() {
        // Dark status bar icons, with the navigation bar handled only when the device reports
        // none.
        ImmersionBar.with(this).statusBarDarkFont(
            true, 0.2f
        ).transparentNavigationBar().navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()
        mBanner = requireView().findViewById(R.id.groupBanner)
        publicGroupAdapter = PublicGroupAdapter(requireActivity())
        mineGroupAdapter = MineGroupAdapter(requireActivity())
        val mineGroupRv = requireView().findViewById<RecyclerView>(R.id.mineGroupRv)
        mineGroupRv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mineGroupRv.adapter = mineGroupAdapter
        // The transparent divider works purely as 32 dp of horizontal spacing between notices.
        binding.noticeList.addItemDecoration(Divider.builder().color(ContextCompat.getColor(requireContext(),
            com.selrovia.zhdd.R.color.transparent)).width(DisplayUtil.dp2px(32f)).build())
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.memberList.adapter = publicGroupAdapter
        binding.memberList.addItemDecoration(Divider.builder().color(ContextCompat.getColor(requireContext(),
            com.selrovia.zhdd.R.color.transparent)).height(DisplayUtil.dp2px(10f)).build())
        // Both adapters open GroupDetailsActivity with the tapped group's id narrowed to Int under
        // CIRCLE_GROUP_ID.
        mineGroupAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<GroupBean> {
            override fun onItemClick(item: GroupBean, position: Int) {
                val bundle = Bundle()
                bundle.putInt("CIRCLE_GROUP_ID", item.id.toInt())
                launchActivity(
                    GroupDetailsActivity::class.java, bundle
                )
            }
        })
        publicGroupAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<GroupBean> {
            override fun onItemClick(item: GroupBean, position: Int) {
                val bundle = Bundle()
                bundle.putInt("CIRCLE_GROUP_ID", item.id.toInt())
                launchActivity(
                    GroupDetailsActivity::class.java, bundle
                )
            }
        })
        binding.toolbar.root.setBackgroundColor(Color.TRANSPARENT)
        // First load uses page, which is still 1 here.
        viewModel?.getGroupData(page)
        viewModel?.getOwnGroupData(page)
        viewModel?.getEventData()
    }

    /**
     * A full reload of all three sources; groupData then replaces the list because page is 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getGroupData(page)
        viewModel?.getOwnGroupData(page)
        viewModel?.getEventData()
    }

    /**
     * Only the public list pages forward; own groups are always re-requested at page 1, and events
     * are fetched again.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel?.getGroupData(page)
        viewModel?.getOwnGroupData(1)
        viewModel?.getEventData()
    }

    companion object {
        fun newInstance(): Fragment {
            return GroupFragment()
        }
    }
}
