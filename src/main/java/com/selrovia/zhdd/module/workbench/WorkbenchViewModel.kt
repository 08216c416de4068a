/*
 * Backs the workbench screen by exposing observable fields and LiveData that the bound layout and
 * host read. Network calls through ZhddRepository and BrowsingApi write their results into these
 * fields on success. EventBus events delivered on the main thread either reload user data or flip
 * boolean fields. Flipping matters because ObservableField only notifies listeners when the new
 * value differs from the old one. Binding commands route taps to the data center, the VIP guide or
 * finish().
 */
package com.selrovia.zhdd.module.workbench

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ZhddRepository
import app.api.BrowsingApi
import app.history.UserSession
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.UserTodoData
import com.selrovia.zhdd.model.vo.data.WorkBenchData
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.workbench.sub.DataCenterActivity
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkbenchViewModel(application: Application) : BaseViewModel(application) {
    //UI事件
    val workBenchBeanData: ObservableField<WorkBenchData> by lazy { ObservableField<WorkBenchData>() }

    val marketResourceData: MutableLiveData<ArrayList<MarkResourceBean>> by lazy { MutableLiveData<ArrayList<MarkResourceBean>>() }

    val user: ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }


    /**
     * Holds no meaning as a value: each refresh event inverts it, so observers see one change per
     * event. It must start non-null because the toggle dereferences it with !!.
     */
    val refresh: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val undoData: ObservableField<UserTodoData> by lazy { ObservableField<UserTodoData>() }

    /**
     * Works like refresh, flipped once per matching scroll event.
     */
    val scrollToTop: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }


    val dataCenterAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // With no account info, or a user without isvip, the value falls back to 0. For
            // example, a null session leads to GuideVipActivity, and only a positive isvip such as
            // 1 reaches DataCenterActivity.
            val bean = UserSession.getInstance().accountInfo
            val user = bean?.user
            val isvip = user?.isvip ?: 0
            if (isvip > 0) {
                startActivity(DataCenterActivity::class.java)
            } else {
                startActivity(GuideVipActivity::class.java)
            }

        }
    })

    val finishAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            finish()
        }
    })

    val gotoResourceAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {

        }
    })


    /**
     * Returns the request wrapped by ToastUtils.handleResult without subscribing to it, so nothing
     * runs until the caller subscribes.
     */
    fun findShareAbility(type: Int): Observable<ShareLimitBean> {
        return ToastUtils.handleResult(ZhddRepository().getShareLimit(type))
    }

    fun getUserInfo() {
        ZhddRepository().getAccountInfo(
            object : BaseObserver<AccountInfoBean>(getContext().get(), true) {
                override fun onSuccess(bean: AccountInfoBean) {
                    // The session is updated first and then read back, so the field shows whatever
                    // the session holds after the update rather than the raw response.
                    UserSession.getInstance().updateAccountInfo(bean)
                    user.set(UserSession.getInstance().accountInfo)
                }
            },
            lifecycleProvider
        )
    }

    fun getUserTodoData() {
        ZhddRepository().getUserTodos(
            object : BaseObserver<UserTodoData>() {
                override fun onSuccess(bean: UserTodoData) {
                    undoData.set(bean)
                }
            },
            lifecycleProvider
        )
    }

    fun getWorkBenchHome() {
        BrowsingApi().loadWorkBench(
            object : BaseObserver<WorkBenchData>() {
                override fun onSuccess(bean: WorkBenchData) {
                    workBenchBeanData.set(bean)
                    // Copies marketingCenter into a new list so LiveData observers receive a
                    // separate instance. setValue requires this callback to run on the main
                    // thread.
                    val arrayList = ArrayList(bean.marketingCenter)
                    marketResourceData.value = arrayList
                }
            },
            lifecycleProvider
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWorkBench(refreshWorkBench: Event.RefreshWorkBench) {
        refresh.set(!refresh.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(scrollEvent: Event.ScrollToTopEvent) {
        // Only position 1 triggers a scroll, and events for any other position are ignored.
        if (scrollEvent.position == 1) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(refreshUnDoEvent: Event.RefreshUnDoEvent) {
        getUserInfo()
        getUserTodoData()
    }


}
