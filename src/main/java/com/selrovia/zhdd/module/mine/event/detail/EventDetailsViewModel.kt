/*
 * Holds the state of an event-details screen as observable fields bound by data binding. EventApi
 * calls fill eventData and boughtInfo, and account info is read from UserSession at creation and
 * again on RefreshUserIfoEvent. Most click commands only invert a Boolean field, so the change
 * notification carries the click to whatever observes it. The price command first requires a
 * WeChat union id. EventBus subscribers flip refresh when events change or the purchase flow
 * finishes.
 */
package com.selrovia.zhdd.module.mine.event.detail

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.api.EventApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.UserSession
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.model.vo.bean.UserBean
import com.selrovia.zhdd.module.mine.event.create.EventCreateActivity
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventDetailsViewModel(application: Application) :
    BaseToolBarViewModel(application) {
    /**
     * Opens the editor for the shown event, passing its id under EVENT_ID.
     */
    override fun handRightText() {
        super.handRightText()
        val bundle: Bundle = Bundle()
        // -1 is passed when no event has been loaded yet.
        bundle.putInt("EVENT_ID", eventData.get()?.id ?: -1)
        startActivity(EventCreateActivity::class.java,bundle)
    }

    /**
     * The Boolean fields start as false, so the !! reads in the toggle commands do not meet null.
     */
    val share: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val sigin: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val eventData: ObservableField<EventBean> by lazy {
        ObservableField()
    }
    val siginNum: ObservableField<String> by lazy {
        ObservableField()
    }
    val showBindingWechat: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val eventTime: ObservableField<String> by lazy {
        ObservableField()
    }
    val priceInfo: ObservableField<String> by lazy {
        ObservableField()
    }
    val mUser: ObservableField<AccountInfoBean> by lazy {
        ObservableField<AccountInfoBean>()
    }
    /**
     * Read only in onCreate, so it must be set before then for the edit text to appear.
     */
    val fromEventManage: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val refresh: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val enterLive: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val showSignInfo:ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val boughtInfo: ObservableField<PriceBean> by lazy {
        ObservableField()
    }
    val priceSymbol: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val addressSymbol: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }


    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "活动详情"
        if (fromEventManage.get() == true) {
            toolBarData.rightText = "编辑"
        }
        // This may store null when there is no account info.
        mUser.set(UserSession.getInstanceLazy().getAccountInfo())
    }

    val eventSignAction = BindingCommand<Any>(object : Action {
        override fun call() {
            sigin.set(!sigin.get()!!)
        }
    })
    val addressAction = BindingCommand<Any>(object : Action {
        override fun call() {
            addressSymbol.set(!addressSymbol.get()!!)
        }
    })
    val eventPriceAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The price toggle fires only for a user with a union id; otherwise checkParams flips
            // showBindingWechat instead.
            if (checkParams()) {
                priceSymbol.set(!priceSymbol.get()!!)
                return
            }
        }
    })
    val lookSignInfoAction = BindingCommand<Any>(object : Action {
        override fun call() {
            showSignInfo.set(!showSignInfo.get()!!)
        }
    })
    val eventShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            share.set(!share.get()!!)
        }
    })
    val enterLiveRoomAction = BindingCommand<Any>(object : Action {
        override fun call() {
            enterLive.set(!enterLive.get()!!)
        }
    })

    // A WeChat binding (union id) is required; otherwise the binding prompt is toggled
    private fun checkParams(): Boolean {
        // Safe calls mean a missing account or user counts the same as a missing union id.
        val user: UserBean? =
            UserSession.getInstanceLazy().getAccountInfo()?.user
        if (user?.unionId == null) {
            showBindingWechat.set(!showBindingWechat.get()!!)
            return false
        } else {
            return true
        }
    }

    /**
     * 分享记录
     */
    fun addShareEventRecord(eventId: String) {
        // The server reply is handed to ShareRecordCallback, which ignores its body.
        EventApi().addSharing(eventId, ShareRecordCallback(), lifecycleProvider)
    }

    /**
     * 获取活动详情
     */
    fun getEventDetails(id: Int) {
        // Only onSuccess is overridden, so eventData changes only when a response arrives.
        EventApi().getEvent(id, object : BaseObserver<EventBean>() {
            override fun onSuccess(t: EventBean) {
                eventData.set(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Loads the applicant's purchase info for the event into boughtInfo.
     */
    fun getBoughtInfo(id: Int) {
        EventApi().getApplicantInfo(id, object : BaseObserver<PriceBean>() {
            override fun onSuccess(t: PriceBean) {
                boughtInfo.set(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Runs on the main thread because it writes a field bound to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RefreshUserIfoEvent) {
        mUser.set(UserSession.getInstanceLazy().getAccountInfo())
    }

    /**
     * Flipping refresh, not setting it to true, means every refresh event produces a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: Event.RefreshEventEvent) {
        refresh.set(!refresh.get()!!)
    }

    /**
     * This overload, chosen by parameter type, reacts to the end of the purchase flow the same
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: Event.FinishEventProcess) {
        refresh.set(!refresh.get()!!)
    }
}
