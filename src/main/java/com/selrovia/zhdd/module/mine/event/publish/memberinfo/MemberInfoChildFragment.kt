/*
 * Shows one paged list of event customers for the member type and event given in its arguments.
 * initData reads the arguments, builds the adapter and requests the first page, while onViewReady
 * wires the view model's LiveData and observable flags to this fragment's state. The page field is
 * shared by every callback: a refresh resets it to 1, a load-more adds 1, and a failure past page
 * 1 takes 1 back. The data observer reads page to decide whether to replace the rows or append to
 * them.
 */
package com.selrovia.zhdd.module.mine.event.publish.memberinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.util3.LoadingUtils
import app.model.ToastUtils
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.MemberInfoChildBinding
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

/**
 * Create instances with newInstance, which always sets MEMBER_TYPE and
 * EVENT_ID.
 */
class MemberInfoChildFragment constructor() :
    BaseFragment<MemberInfoChildBinding, MemberInfoChildViewModel>() {

    /**
     * memberType and eventId stay -1 until initData reads them from the arguments.
     */
    var memberType = -1
    var eventId = -1
    var page = 1
    lateinit var memberAdapter: EventMemberAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_member_info_child
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.apply {
            // memberAdapter must already be assigned in initData when the first list arrives here,
            // because this observer uses it.
            eventCustomer.observe(this@MemberInfoChildFragment) {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

                // An empty first page shows the empty state. An empty later page keeps the success
                // state and goes to addData; for example, page 3 returning an empty list does not
                // switch to EmptyState.
                if (it.isEmpty() && page == 1) {
                    binding.container.show(EmptyState::class.java)
                } else {
                    binding.container.show(SuccessState::class.java)
                }

                if (page == 1) {
                    memberAdapter.setData(it, true)
                } else {
                    memberAdapter.addData(it)
                }

                // a full page of 10 means more may follow
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }

            // A failed page ends the spinner and steps page back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    if (page > 1) page -= 1
                }
            })

            // Refresh and load-more both reuse the same eventId and memberType, and only page
            // differs. For example, two load-mores after the first load request page 2 and then
            // page 3.
            refreshSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page = 1
                    viewModel?.searchCustomer(eventId, memberType, page)
                }
            })

            loadMoreSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page +=1
                    viewModel?.searchCustomer(eventId, memberType, page)
                }
            })
        }
    }



    companion object {
        fun newInstance(memberType: Int, eventId: Int): MemberInfoChildFragment {
            val args = Bundle()
            args.putInt("MEMBER_TYPE", memberType)
            args.putInt("EVENT_ID", eventId)
            val fragment = MemberInfoChildFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        memberType = arguments?.getInt("MEMBER_TYPE", -1) ?: -1

        eventId = arguments?.getInt("EVENT_ID", -1) ?: -1

        // memberType doubles as the adapter's signStatus, so the type 1 list shows the sign marker
        // on every row.
        memberAdapter = EventMemberAdapter(requireActivity(),memberType)

        binding.recyclerView.adapter = memberAdapter
        binding.recyclerView.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.color_DDDDDD))
                .height(ToastUtils.dp(10))
                .build()
        )

        viewModel?.apply {
            // The first request uses page at its initial value of 1.
            searchCustomer(eventId, memberType, page)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
