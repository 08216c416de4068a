/*
 * Holds the observable state for a resource data-center screen, exposed as ObservableFields for
 * data binding. The click commands either set which tab is selected or flip a boolean flag, and
 * observers of each flag react to the change itself, not to its value. The two load methods call
 * the resource and browsing APIs, tied to the lifecycle provider, and copy the results into the
 * fields on success.
 */
package com.selrovia.zhdd.module.workbench.details.resource

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import com.selrovia.zhdd.model.vo.data.ResVisitData
import app.api.BrowsingApi
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand

class ResourceViewDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * 访问量
     */
    val fangWenNum: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    /**
     * 访客量
     */
    val fangKeNum: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    /**
     * 切换切状态
     */
    val centerType: ObservableField<Int> by lazy {
        // Starts at 1, the value fangWenAction sets, so the visits tab is selected before any
        // click; fangKeAction sets 2.
        ObservableField<Int>(1)
    }

    val currentIndex: ObservableField<Int> by lazy {
        ObservableField<Int>(0)
    }

    /**
     * 每次切换访问/访客时翻转
     */
    val centerTypeSylbom: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * 访问记录中的分享数据
     */
    val resource: ObservableField<DataRecordBean> by lazy {
        ObservableField<DataRecordBean>()
    }

    /**
     * 资源详情
     */
    val dataRecordBean: ObservableField<ResourceBean> by lazy {
        ObservableField<ResourceBean>()
    }

    /**
     * 点击详情时翻转
     */
    val detailSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * 点击分享时翻转
     */
    val shareSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val fangWenAction = BindingCommand<Any>(object : Action {
        override fun call() {
            centerType.set(1)
            // ObservableField only notifies when the new value differs, so clicking the tab that
            // is already selected would send no event; flipping this flag makes every click
            // produce one. The !! relies on the non-null initial false.
            centerTypeSylbom.set(!centerTypeSylbom.get()!!)
        }
    })

    val fangKeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            centerType.set(2)
            centerTypeSylbom.set(!centerTypeSylbom.get()!!)
        }
    })

    val gotoDetailAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Each click turns false into true or true into false, so the bound view sees a change
            // on every click, including repeated ones.
            detailSymbol.set(!detailSymbol.get()!!)
        }
    })

    val shareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            shareSymbol.set(!shareSymbol.get()!!)
        }
    })

    override fun onCreate() {
        super.onCreate()
        getToolBarData().titleText = "数据中心"
    }

    fun getResourceDetails(id: String) {
        ResourceApi().getResourceDetail(id, object : BaseObserver<PushSourceData>() {
            override fun onSuccess(t: PushSourceData) {
                // Only the ziYuan part of the response is kept.
                dataRecordBean.set(t.ziYuan)
            }

        }, getLifecycleProvider())
    }

    fun getResourceVisitRecord(
        resourceType: Int, groupByName: String, groupBySort: String,
        pageNum: Int, pageSize: Int
    ) {

        BrowsingApi().loadResourceVisits(resourceType, groupByName, groupBySort, pageNum, pageSize, object : BaseObserver<ResVisitData>(){
            override fun onSuccess(t: ResVisitData) {
                // browsingCount feeds the visitor count and visitsCount feeds the visit count.
                // Both are turned into strings for binding.
                fangKeNum.set(t.browsingCount.toString())

                fangWenNum.set(t.visitsCount.toString())

                resource.set(t.sharing)
            }

        }, getLifecycleProvider())
    }
}
