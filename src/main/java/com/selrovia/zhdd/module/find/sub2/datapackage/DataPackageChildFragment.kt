/*
 * Shows one label's paged list of resources in a lazily loaded fragment, driven by observable
 * signals on its view model. The label arrives in the argument bundle. On the first visible load,
 * the fragment builds the adapter and list and asks the view model for page 1. Results come back
 * through sourceData, where pageNumber decides whether rows are replaced or appended and whether
 * paging continues. Refresh, load-more, collect toggle, silent reload and scroll-to-top arrive as
 * property-change callbacks registered in initViewObservable; refresh and silent reload do nothing
 * until firstVisible is set.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.DataPackageChildBinding
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.youth.banner.util.LogUtils
import kotlinx.android.synthetic.main.data_package_child.*
import app.model.ToastUtils
import app.util3.LoadingUtils
import com.hitomis.tilibrary.transfer.Transferee
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState

class DataPackageChildFragment :
    LazyFragment<DataPackageChildBinding, DataPackageChildViewModel>() {

    /**
     * Page requested next; when it is 1 the observer replaces the list instead of appending to it.
     */
    var pageNumber = 1

    /**
     * Expected page length; a result shorter than this ends paging, e.g. 7 items against 10 turns
     * off further loading.
     */
    var pageSize = 10

    /**
     * Backing list handed to the adapter; it is created only in the first lazy load, so reading it
     * earlier throws.
     */
    lateinit var mSourceData: ArrayList<ResourceBean>

    /**
     * Created in the first lazy load; the sourceData observer and the collect callback read it, so
     * they must not fire before that.
     */
    lateinit var childAdapter: DataPackageChildQuickAdapter

    /**
     * Becomes true on the first lazy load; until then refresh and silent reload skip their
     * request.
     */
    var firstVisible: Boolean = false

    companion object {
        /**
         * Stores the label under "LABEL", the key onLazyLoad reads and casts back, so a fragment
         * built without this bundle fails on its first load.
         */
        fun newInstance(labelBean: LabelBean): DataPackageChildFragment {
            val fragment = DataPackageChildFragment()
            val args = Bundle()
            args.putSerializable("LABEL", labelBean)
            fragment.arguments = args
            return fragment
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Each emission is one page of results for the current label and search text.
            sourceData.observe(this@DataPackageChildFragment) {
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                // The empty state shows only when the first page is empty; an empty later page
                // keeps the existing rows and just ends paging.
                if (it.isEmpty() && pageNumber == 1) {
                    binding.container.show(EmptyState::class.java)
                    childAdapter.data.clear()
                } else {
                    binding.container.show(SuccessState::class.java)
                }

                // Page 1 replaces the adapter data; later pages are appended after the rows
                // already shown.
                if (pageNumber == 1) {
                    childAdapter.setNewInstance(it)
                } else {
                    childAdapter.addData(it)
                }
                smartRefreshLayout.setNoMoreData(
                    it.size < pageSize
                )
            }

            refreshSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A refresh restarts at page 1 so the observer replaces the whole list.
                    pageNumber = 1
                    if (firstVisible)
                        viewModel?.getNewArticle(
                            pageNumber,
                            lable.get()?.id.toString(),
                            viewModel?.searchContent?.get() ?: ""
                        )
                }
            })


            loadMoreSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The page advances before the request, so the observer appends the result.
                    pageNumber += 1
                    viewModel?.getNewArticle(pageNumber, lable.get()?.id.toString(), searchContent.get() as String? ?: "")
                }
            })

            refreshCollection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Matches the row whose id, as text, equals currentSource, with null treated
                    // as an empty string.
                    val resource = childAdapter.data.find {
                        it.id.toString() == (currentSource.get() as String? ?: "")
                    }

                    //先更改本地，刷新adapter
                    if (resource != null) {
                        // The count changes before is_collect flips, so the old state picks the
                        // direction: collected with 5 becomes 4, uncollected with 5 becomes 6, and
                        // collected with 0 stays 0.
                        resource.collect_num = if (resource.is_collect == 1) {
                            if (resource.collect_num > 0) resource.collect_num - 1 else 0
                        } else resource.collect_num + 1
                    }

                    resource?.is_collect = if (resource?.is_collect == 1) 0 else 1
                    var index = childAdapter.data.indexOf(resource)
                    // Only the changed row is rebound, not the whole list.
                    childAdapter.notifyItemChanged(index, listOf(index))
                }
            })

            silentRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (firstVisible)
                        // Re-requests the current page without resetting pageNumber, so on page 3
                        // the result is appended rather than replacing the list.
                        viewModel?.getNewArticle(
                            pageNumber,
                            lable.get()?.id.toString(),
                            searchContent.get() as String? ?: ""
                        )
                }
            })

            scrollToTop.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    sourceRv.scrollToPosition(0)
                }
            })
        }
    }


    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_datapackage_child

    }

    fun onLazyPause() {
    }

    fun needReload(): Boolean {
        return false
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            firstVisible = true
            mSourceData = arrayListOf()
            // Reads back the label stored by newInstance.
            val label = arguments?.getSerializable("LABEL") as LabelBean
            viewModel?.lableParms?.set("3")
            viewModel?.resourceType = 1
            viewModel?.lable?.set(label)
            loadingHandler = Transferee.getDefault(this@DataPackageChildFragment.requireActivity())
            LogUtils.e(
                DataPackageChildFragment::class.java.simpleName + "  对用户第一次可见-------" +
                        label.name
            )
            // The adapter is built over mSourceData, so the list starts empty until the first page
            // arrives.
            childAdapter = DataPackageChildQuickAdapter(mSourceData)
            sourceRv.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                    .size(ToastUtils.dp(10))
                    .padding(ToastUtils.dp(15))
                    .build()
            )

            sourceRv.adapter = childAdapter

            // The first request uses pageNumber, which is still 1 here, so the observer replaces
            // the list.
            viewModel?.getNewArticle(pageNumber, label.id.toString(), viewModel?.searchContent?.get() ?: "")

            // Only taps on needPayIv open the details screen, passing the tapped row's id.
            childAdapter.addChildClickViewIds(R.id.needPayIv)
            childAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putInt("ARTICLES_ID", childAdapter.data[position].id)
                launchActivity(DataPackageDetailsActivity::class.java, bundle)
            }
        }
    }


}
