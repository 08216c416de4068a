/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more. The
 * activity owns the page number: refresh resets it to 1 and load-more raises it before asking the
 * view model. Results come back through collectionData and failures through showError. The
 * observer reads the same page value to choose between replacing and appending rows, so page must
 * match the request each response belongs to.
 */
package com.selrovia.zhdd.module.course.collection

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CourseCollectionBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.type.video.CourseTypeAdapter
import com.selrovia.zhdd.widget.Divider
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import app.model.ToastUtils
import app.util3.LoadingUtils
import kotlinx.android.synthetic.main.course_collection.*

class CourseCollectionActivity :
    BaseMVVMActivity<CourseCollectionBinding, CourseCollectionViewModel>(), OnRefreshLoadMoreListener {

    // Created in initData before the first request is sent, so the observers can use it when a
    // response arrives.
    lateinit var courseAdapter : CourseTypeAdapter

    // The 1-based page of the latest request; it is set before each request and read again when
    // the response arrives.
    var page = 1

    override fun initObservers() {
        super.initObservers()
        viewModel?.collectionData?.observe(this){

            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

            // An empty later page keeps the success view and the rows already shown; only an empty
            // first page shows the empty state.
            if (it.isEmpty() && page == 1){
                statuesLayout.show(EmptyState::class.java)
            }else{
                statuesLayout.show(SuccessState::class.java)
            }


            // Page 1 replaces the list, so a refresh drops old rows. For example, 10 rows on page
            // 1 and then 3 on page 2 leave 13 rows, with load-more turned off.
            if (page == 1){
                courseAdapter.setNewInstance(it)
            }else{
                courseAdapter.addData(it)
            }

            // a full page of 10 items means more may follow
            binding.refreshLayout.setEnableLoadMore(it.size == 10)

        }
        // A failed page ends the gesture and steps page back, so the next load asks for it again.
        viewModel?.showError?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (page > 1) page -= 1
            }
        })
    }

    private fun openCourseDetail(adapter: BaseQuickAdapter<*, *>, view: View, position : Int){
        val bundle = Bundle()
        // Passes the clicked row's CourseBean id to the detail screen under the COURSE_ID key.
        bundle.putInt("COURSE_ID",(courseAdapter.data[position] as CourseBean).id)
        openActivity(CourserDetailsV2Activity::class.java,bundle)
    }

    override fun initData() {
        super.initData()

        courseAdapter = CourseTypeAdapter(arrayListOf())
        courseRv.adapter = courseAdapter
        courseRv.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this,R.color.color_ddd)).height(
                ToastUtils.dp2px(8)).build())

        courseAdapter.setOnItemClickListener { adapter, view, position ->
            openCourseDetail(adapter,view,position)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        viewModel?.getCollectionCourse(page)



    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getCollectionCourse(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, e.g. from 2 to 3; if page 3 fails, the error callback sets it
        // back to 2.
        page++
        viewModel?.getCollectionCourse(page)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_colletion
    }
}
