/*
 * Shows a paged list of linked resources with pull-to-refresh and load-more, asking the view model
 * for pages and drawing each page when resourceLinkedData emits. The first lazy load builds the
 * adapter and divider, stores the argument type into sourceType and requests page 1. Refresh,
 * load-more, search-text changes and recommendType changes all set the shared pageNum and then
 * request again, using type 1 and an empty search text when those fields are unset. The observer
 * reads pageNum to choose between replacing and appending, so pageNum must be set before each
 * request. dataLoaded limits the property callbacks to the time between onLazyLoad and
 * onLazyUnload.
 */
package com.selrovia.zhdd.module.mine.invite.linked.child

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.SharedLinkedBinding
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zy.multistatepage.state.SuccessState

class SharedLinkedFragment : LazyFragment<SharedLinkedBinding, SharedLinkedViewModel>(),
    OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(linkedType: Int, commonerType: Int): SharedLinkedFragment {
            val args = Bundle().apply {
                putInt("RESOURCE_LINKED_TYPE", linkedType)
                putInt("RESOURCE_COMMONER_TYPE", commonerType)
            }
            val fragment = SharedLinkedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built only in the first onLazyLoad, so it must exist before resourceLinkedData emits,
     * because the observer writes into it.
     */
    lateinit var sharedResourceLinkedAdapter: SharedResourceLinkedAdapter

    /**
     * True from onLazyLoad until onLazyUnload; the search and recommend-type callbacks reload only
     * while it is set.
     */
    var dataLoaded = false

    /**
     * Page of the latest request: 1 makes the observer replace the list, and any higher value
     * makes it append.
     */
    var pageNum = 1

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            it.resourceLinkedData.observe(this) { resourceLinkedData ->
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // The empty page shows only when page 1 comes back empty; an empty later page
                // keeps the list visible.
                if (resourceLinkedData.isEmpty() && pageNum == 1){
                    binding.constraintLayout.visibility = View.GONE
                    binding.container.show(EmptyStatePage::class.java, true){
                        it.showEmpty(R.color.transparent)
                    }
                }else{
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.container.show(SuccessState::class.java)
                }
                if (pageNum == 1) {
                    sharedResourceLinkedAdapter.setData(resourceLinkedData,true)
                } else {
                    sharedResourceLinkedAdapter.addData(resourceLinkedData)
                }
                // A full page of 10 rows keeps load-more on; a page of, say, 7 rows counts as the
                // last one and turns it off.
                binding.refreshLayout.setEnableLoadMore(resourceLinkedData.size == 10)
            }

            // silentRefresh's value has no meaning; only the flip matters, and it means "search
            // text changed, reload from page 1".
            it.silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null or empty search text is sent as "".
                    var content = it.searchContent.get()
                    if (content.isNullOrEmpty()){
                        content = ""
                    }
                    if(dataLoaded){
                        pageNum = 1
                        viewModel?.let {
                            var type = it.recommendType.get()
                            if (type == null){
                                type = 1
                            }
                            it.getResourceLinked(type, it.sourceType.get().toString(),content, pageNum)
                        }
                    }
                }
            })
            it.recommendType.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if(dataLoaded){
                        // Types 1 to 3 each set their own emptyText label; any other value keeps
                        // the old label but still reloads.
                        when (it.recommendType.get()) {
                            1 -> {
                                binding.emptyText.setText("访问时间")
                            }
                            2 -> {
                                binding.emptyText.setText("注册时间")
                            }
                            3 -> {
                                binding.emptyText.setText("下单时间")
                            }
                        }
                        // Goes back to page 1 so that the reply replaces the list for the new type
                        // instead of appending to it.
                        pageNum = 1
                        viewModel?.let {
                            var type = it.recommendType.get()
                            if (type == null){
                                type = 1
                            }
                            var content = it.searchContent.get()
                            if (content.isNullOrEmpty()){
                                content = ""
                            }
                            it.getResourceLinked(type,it.sourceType.get().toString(),content, pageNum)
                        }
                    }

                }
            })
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        dataLoaded = true
        if (isFirstLoad) {
            // getInt gives 0 when the key is absent; with no arguments at all, type is null.
            val type = arguments?.getInt("RESOURCE_LINKED_TYPE")

            // Stored as text because getResourceLinked takes the resource type as a String.
            viewModel?.sourceType?.set(type.toString())

            val context = requireActivity()
            val callUserClickListener =
                object : SharedResourceLinkedAdapter.CallUserClickListener {
                    override fun call(phone: String) {
                        // Opens the dialer with the number filled in, and only after CALL_PHONE is
                        // granted; any exception from startActivity is caught and ignored.
                        RxPermissions(requireActivity())
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe {
                                if (it) {
                                    try {
                                        val data =
                                            Uri.parse("tel:${phone}")
                                        val intent =
                                            Intent(Intent.ACTION_DIAL, data)
                                        startActivity(intent)
                                    } catch (e: Exception) {

                                    }
                                } else {
                                    ToastUtils.showToast("未授予拨打电话权限")
                                }
                            }
                    }
                }

            sharedResourceLinkedAdapter = SharedResourceLinkedAdapter(context,callUserClickListener)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = sharedResourceLinkedAdapter
            binding.recyclerView.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.custom_view_bg))
                    .height(ToastUtils.dp2px(1))
                    .build()
            )
            // The fragment itself takes both gestures, in onRefresh and onLoadMore.
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)
            viewModel?.let {
                var type = it.recommendType.get()
                if (type == null){
                    type = 1
                }
                it.getResourceLinked(type, it.sourceType.get().toString(),it.searchContent.get() ?: "", pageNum)
            }
        }else{
            // Later lazy loads fetch nothing; they only stop a refresh indicator that may still be
            // running.
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        // Cleared so that search or type changes made while unloaded do not start a reload.
        dataLoaded = false
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initData3() {
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_shared_linked
    }

    override fun getVariableId(): Int {
        return BR.resourceReleaseViewModel
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset first so that the reply replaces the whole list.
        pageNum = 1
        viewModel?.let {
            var type = it.recommendType.get()
            if (type == null){
                type = 1
            }
            it.getResourceLinked(type,it.sourceType.get().toString(),it.searchContent.get() ?: "", pageNum)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so that the reply is appended; for example, after pages 1 and
        // 2 have loaded, this asks for page 3.
        pageNum++
        viewModel?.let {
            var type = it.recommendType.get()
            if (type == null){
                type = 1
            }
            it.getResourceLinked(type,it.sourceType.get().toString(),it.searchContent.get() ?: "", pageNum)
        }

    }

}
