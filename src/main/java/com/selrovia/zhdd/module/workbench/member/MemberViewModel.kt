/*
 * Loads one page of members from BrowsingApi and hands the outcome to MemberActivity through
 * observable holders. A success posts that page's rows to mVisitorDetail and stores the whole
 * response in mVisitorData. A failure flips showError instead. The values of showTips and
 * showError carry no meaning: ObservableField notifies only when the value changes, so toggling
 * makes every event fire. onCreate fills in the toolbar.
 */
package com.selrovia.zhdd.module.workbench.member

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.VisitorsBean
import com.selrovia.zhdd.model.vo.data.MemberData
import app.api.BrowsingApi
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver
import androidx.core.content.ContextCompat

class MemberViewModel(application: Application):
    BaseToolBarViewModel(application) {

    val mVisitorData: ObservableField<MemberData> by lazy {
        ObservableField()
    }
    /**
     * Holds only the latest page's rows, not the whole list; the activity decides whether to
     * replace or append.
     */
    val mVisitorDetail: MutableLiveData<ArrayList<VisitorsBean>> by lazy {
        MutableLiveData()
    }
    val showTips: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val showError: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    /**
     * type, status and page go to loadMemberList unchanged; a failed call posts nothing and flips
     * showError.
     */
    fun getVisitorDetailsData(type:Int,status: Int,page:Int) {
        val observable = BrowsingApi()
        observable.loadMemberList(type,status,page,object : BaseObserver<MemberData>() {
            override fun onSuccess(t: MemberData) {
                // postValue hands the list to observers on the main thread, whichever thread
                // onSuccess runs on.
                mVisitorDetail.postValue(t.list.toMutableList() as ArrayList<VisitorsBean>)
                mVisitorData.set(t)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                showError.set(!showError.get()!!)
            }
        },lifecycleProvider)
    }

    override fun handRightText() {
        super.handRightText()
        // Tapping the toolbar's right text toggles this field, so the activity shows the tips
        // dialog again.
        showTips.set(!showTips.get()!!)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "会员管理"
        // context.get()!! throws if the context reference has been cleared.
        toolBarData.leftImg = ContextCompat.getDrawable(context.get()!!, 2131230832);
        toolBarData.subImg = ContextCompat.getDrawable(context.get()!!,2131231345);
        toolBarData.rightText = "使用说明"
    }
}
