/*
 * Shows one page-numbered list of events inside a lazily loaded tab, driven by signals from
 * EventChildVieModel. The factory puts the status type and fromMe flag into the arguments. The
 * first onLazyLoad reads them, builds the adapter and requests page 1 unless fromMe is set.
 * onViewReady subscribes to the view model: eventData fills or extends the list, and any change to
 * refreshSymbol, loadMoreSymbol or scrollToTop triggers a reload, the next page or a jump to the
 * top.
 */
package com.selrovia.zhdd.module.event.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.state.dispatch.MultiStateDispatcher
import app.state.invite.EmptyStatePage
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.EventChildBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.module.event.EventPublicAdapter
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.SuccessState
import app.util2.dp2px

class EventChildFragment : LazyFragment<EventChildBinding, EventChildVieModel>() {

    /**
     * Holds the default until the first lazy load replaces it with the EVENT_TYPE argument.
     */
    var eventType: String = "1"
    var fromMe = false
    lateinit var publicAdapter: EventPublicAdapter

    companion object EventChildFactory {
        /**
         * Values go into the arguments bundle rather than fields, so they are read back in
         * onLazyLoad and survive the fragment being recreated.
         */
        fun newInstance(statuesType: String, fromMe: Boolean): EventChildFragment {
            val bundle = Bundle()
            bundle.putString("EVENT_TYPE", statuesType)
            bundle.putBoolean("EVENT_FROM_ME", fromMe)
            val eventChildFragment = EventChildFragment()
            eventChildFragment.arguments = bundle
            return eventChildFragment
        }
    }

    /**
     * Page 1 means the list is replaced; refresh resets the page to 1, and each load-more step
     * adds one before requesting.
     */
    var pageNum = 1
    /**
     * The three callbacks are kept so that onDestroyView can remove exactly the instances added in
     * onViewReady.
     */
    private var scrollToTopCallback: Observable.OnPropertyChangedCallback? = null
    private var refreshCallback: Observable.OnPropertyChangedCallback? = null
    private var loadMoreCallback: Observable.OnPropertyChangedCallback? = null
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.scrollToTop?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.recyclerView.scrollToPosition(0)
            }

        }.also { scrollToTopCallback = it })
        // This observer calls publicAdapter, which is only assigned in the first onLazyLoad, so
        // data must not arrive before that load has run.
        viewModel?.eventData?.observe(viewLifecycleOwner, {
            // Only an empty first page shows the empty state. For example, page 3 returning zero
            // items keeps the success state and appends nothing.
            if (it.isEmpty() && pageNum == 1) {
                binding.container.show(
                    EmptyStatePage::class.java, true, MultiStateDispatcher {
                        (it as EmptyStatePage).showEmpty(R.color.white)
                    }
                )
            } else {
                binding.container.show(
                    SuccessState::class.java
                )
            }
            // The page number still holds the value used for the request, so page 1 replaces the
            // adapter's data and later pages are appended.
            if (pageNum == 1) {
                publicAdapter.setData(it, true)
            } else {
                publicAdapter.addData(it)
            }
        })

        //下拉刷新的监听
        viewModel?.refreshSymbol?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The page resets before the request so the returned data replaces the list
                // instead of being appended.
                pageNum = 1
                if (!fromMe) viewModel?.getEventData(pageNum, eventType, fromMe)
            }
        }.also { refreshCallback = it })
        //上拉加载的监听
        viewModel?.loadMoreSymbol?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                pageNum++
                if (!fromMe) viewModel?.getEventData(pageNum, eventType, fromMe)
            }
        }.also { loadMoreCallback = it })

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            // Arguments are read only on the first load, so the adapter and the first request use
            // the values set by newInstance.
            eventType = this.arguments?.getString("EVENT_TYPE", "1") ?: "1"
            fromMe = this.arguments?.getBoolean("EVENT_FROM_ME", false) ?: false
            publicAdapter =
                EventPublicAdapter(this.requireActivity(), object : EventPublicAdapter.EventClickListener {
                    override fun onEventClick(eventBean: EventBean) {
                        val bundle = Bundle()
                        bundle.putInt("EVENT_ID", eventBean.id.toInt())
                        launchActivity(EventDetailsActivity::class.java, bundle)
                    }

                    override fun onGroupDetailClick(eventBean: EventBean) {
                        val bundle = Bundle()
                        bundle.putInt(
                            "CIRCLE_GROUP_ID", eventBean.associationIds?.firstOrNull() ?: -1
                        )
                        launchActivity(GroupDetailsActivity::class.java, bundle)
                    }
                })
            binding.recyclerView.adapter = publicAdapter
            // A transparent 10dp divider adds blank spacing between the event rows.
            binding.recyclerView.addItemDecoration(
                Divider.builder().color(
                    ContextCompat.getColor(
                        requireContext(), R.color.transparent
                    )
                ).height(10.dp2px()).build()
            )
            // pageNum is still 1 here, so this requests the first page.
            if (!fromMe) viewModel?.getEventData(pageNum, eventType, fromMe)
        }

    }

    fun onRetry() {

    }

    override fun onDestroyView() {
        // Callbacks are removed before super so that a new view's onViewReady does not add a
        // second set, and old callbacks stop touching the destroyed view's binding.
        scrollToTopCallback?.let { viewModel?.scrollToTop?.removeOnPropertyChangedCallback(it) }
        refreshCallback?.let { viewModel?.refreshSymbol?.removeOnPropertyChangedCallback(it) }
        loadMoreCallback?.let { viewModel?.loadMoreSymbol?.removeOnPropertyChangedCallback(it) }
        super.onDestroyView()
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_event_child
    }


    override fun getVariableId(): Int {
        return BR.viewModel
    }
}
