/*
 * Backs a create-event form: bound fields collect the event's details, toggle commands open and
 * close pickers, and event-bus handlers fill in the address and tickets returned from other
 * screens. Image uploads store each returned path with the account's image root removed. On
 * commit, checkParams validates the form before the fields are built into EventParams and sent by
 * createEvent. A successful create flips eventPublish, and getEventDetails loads an existing event
 * into eventData.
 */
package com.selrovia.zhdd.module.mine.event.create

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.EventApi
import app.api.FileApi
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AddressBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.EventParams
import com.selrovia.zhdd.model.vo.bean.TicketBean
import com.selrovia.zhdd.model.vo.data.UploadFileData
import com.selrovia.zhdd.module.address.ChooseAddressActivity
import com.selrovia.zhdd.module.mine.event.ticket.TicketsTypeMangeActivity
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventCreateViewModel(application: Application) : BaseToolBarViewModel(application) {

    //开始时间是否显示
    val eventStart: ObservableField<Boolean> = ObservableField(false)
    val eventStartDate: ObservableField<Date> = ObservableField()
    val eventStartText: ObservableField<String> = ObservableField("选择开始时间")
    /**
     * Each toggle command below flips its Boolean field. The fields start at false, so the
     * non-null assertion holds unless something sets them to null.
     */
    val eventStartTimeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            eventStart.set(!eventStart.get()!!)
        }
    })

    //结束时间是否显示
    val eventEnd: ObservableField<Boolean> = ObservableField(false)
    val eventEndDate: ObservableField<Date> = ObservableField()
    val eventEndText: ObservableField<String> = ObservableField("选择结束时间")
    val eventEndTimeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            eventEnd.set(!eventEnd.get()!!)
        }
    })

    //活动类型
    val chooseEventType = ObservableField(false) //是否显示
    val eventTypeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseEventType.set(!chooseEventType.get()!!)
        }
    })

    //活动是否需要审核
    val needEventVerify = ObservableField(false) //是否显示
    val eventVerifyAction = BindingCommand<Any>(object : Action {
        override fun call() {
            needEventVerify.set(!needEventVerify.get()!!)
        }
    })

    //活动信息结束时间是否显示
    val eventSignEnd: ObservableField<Boolean> = ObservableField(false)
    val eventSignEndDate: ObservableField<Date> = ObservableField()
    /**
     * The three *Text fields start as placeholder labels. Submission sends these texts as the
     * times, while validation checks the matching *Date fields, so both must be set when a time is
     * picked.
     */
    val eventSignEndText: ObservableField<String> = ObservableField("报名截止时间")
    val eventSignEndTimeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            eventSignEnd.set(!eventSignEnd.get()!!)
        }
    })

    //发布成功
    val eventPublish: ObservableField<Boolean> = ObservableField(false)

    //选择封面类型
    val chooseAvatarSymbol = ObservableField(false)
    val chooseAvatarAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseAvatarSymbol.set(!chooseAvatarSymbol.get()!!)
        }
    })
    //选择活动详细介绍图片
    val chooseContentSymbol = ObservableField(false)
    val chooseContentAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseContentSymbol.set(!chooseContentSymbol.get()!!)
        }
    })
    /**
     * The local *Path fields are separate from the *Url fields below. Only the Url fields are sent
     * on commit and checked by validation.
     */
    val eventPostPath: ObservableField<String> = ObservableField("")
    val eventPostBgPath: ObservableField<String> = ObservableField("")
    val eventContentPostPath: ObservableField<String> = ObservableField("")
    //封面url
    val eventPostUrl: ObservableField<String> = ObservableField("")

    val eventPostBgUrl: ObservableField<String> = ObservableField("")

    val eventContentPostUrl: ObservableField<String> = ObservableField("")

    val showLoading: ObservableField<Boolean> = ObservableField(false)

    //选择封面类型
    val choosePostBgSymbol = ObservableField(false)
    val choosePostBgAction = BindingCommand<Any>(object : Action {
        override fun call() {
            choosePostBgSymbol.set(!choosePostBgSymbol.get()!!)
        }
    })
    //地址
    val address: ObservableField<String> = ObservableField()

    //详细地址
    val addressDetail: ObservableField<String> = ObservableField()

    //经纬度
    val latitude: ObservableField<String> = ObservableField("")
    val longitude: ObservableField<String> = ObservableField("")

    //活动内容
    val eventContent: ObservableField<String> = ObservableField()

    //活动须知
    val eventTipsContent: ObservableField<String> = ObservableField()

    //活动费用类型
    val eventPrice: ObservableField<String> = ObservableField()

    //活动主题
    val eventName: ObservableField<String> = ObservableField("")
    //活动ID
    val eventId: ObservableField<Int> = ObservableField(-1)

    //活动数据
    val eventData: ObservableField<EventBean> = ObservableField()

    //活动频道
    val channelAddress: ObservableField<String> = ObservableField("")

    //选择门票类型
    val choosePriceAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // An empty or missing list opens the ticket screen with no extras. Otherwise the
            // current list is passed as a Serializable under "TICKETS" so it can be edited there.
            if (ticket.value.isNullOrEmpty()) {
                startActivity(TicketsTypeMangeActivity::class.java)
            } else {
                val bundle = Bundle()
                //传递数据
                bundle.putSerializable("TICKETS", ticket.value)
                startActivity(TicketsTypeMangeActivity::class.java, bundle)
            }
        }
    })
    //选择地区区域跳转
    val chooseAddressAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(ChooseAddressActivity::class.java)
        }
    })

    /**
     * Starts at 1. The location check in checkParams applies only when this is 0.
     */
    val eventType = ObservableField(1)

    val needVerify = ObservableField(0)

    /**
     * The ticket list arrives through the event-bus handlers below. Validation requires it to be
     * non-empty, and commit sends the full list.
     */
    val ticket by lazy {
        SingleMutableLiveData<ArrayList<TicketBean>>()
    }

    override fun onCreate() {
        super.onCreate()

        toolBarData.titleText = context.get()!!.getString(R.string.create_event_title)
    }

    val eventCommitAction = BindingCommand<Any>(object : Action {
        override fun call() {
            if (checkParams()) {
                val eventName = eventName.get() ?: ""
                val startTime = eventStartText.get() ?: ""
                val endTime = eventEndText.get() ?: ""
                val endApplyTime = eventSignEndText.get() ?: ""
                val activityAddress = address.get() ?: ""
                val addressDetail = addressDetail.get() ?: ""
                // Built as "longitude,latitude", so longitude 120.1 and latitude 30.2 give
                // "120.1,30.2". With both fields at their "" defaults it becomes ",".
                val positioning = "${longitude.get()},${latitude.get()}"
                val activityDescription = eventContent.get() ?: ""
                // The root path is stripped again here, so the request carries the relative image
                // path even if a Url field was set with the root still included.
                val activityImgPath = eventPostUrl.get()?.replace(UserSession.instance.accountInfo?.imageRootPath.toString(), "") ?: ""
                val ticketIds = ticket.value?.map { it.id }?.joinToString(separator = ",").toString()
                val detailImg = eventContentPostUrl.get()?.replace(UserSession.instance.accountInfo?.imageRootPath.toString(), "") ?: ""
                val smallPic = eventPostBgUrl.get()?.replace(UserSession.instance.accountInfo?.imageRootPath.toString(), "") ?: ""
                val txt = eventTipsContent.get() ?: ""
                val list = ticket.value ?: arrayListOf()
                val eventId = eventId.get() ?: -1
                val eventType = eventType.get() ?: 0
                val needVerify = needVerify.get() ?: 0
                val channelAddress = channelAddress.get() ?: ""

                // The builder takes each value as collected above. Nulls have already been
                // replaced with "" or numeric defaults, so no argument here is null.
                val params = EventParams.EventParamsBuilder.anEventParams()
                    .withEventId(eventId)
                    .withActivityName(eventName)
                    .withActivityStartTime(startTime)
                    .withActivityEndTime(endTime)
                    .withRegistrationDeadline(endApplyTime)
                    .withMapPositioning(positioning)
                    .withActivity_location(activityAddress)
                    .withActivityDescription(activityDescription)
                    .withActivityImg(activityImgPath)
                    .withActivityImgInfo(detailImg)
                    .withActivityTips(txt)
                    .withPosterImg(smallPic)
                    .withUserActivityTypeList(list)
                    .withAddressDetails(addressDetail)
                    .withType(eventType)
                    .withRegistrationReview(needVerify)
                    .withChannelId(channelAddress)
                    .build()
                createEvent(params)
            }
        }
    })

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. Image, name,
     * the three dates, date ordering and tickets are required. Location is required only when
     * eventType is 0.
     */
    private fun checkParams(): Boolean {
        if (eventPostUrl.get() == null) {
            ToastUtils.show("请选择活动图片")
            return false
        }
        if (eventPostUrl.get()?.isEmpty() == true) {
            ToastUtils.show("请选择活动图片")
            return false
        }
        // A null name passes this check, because the safe call yields null rather than true.
        if (eventName.get()?.isEmpty() == true) {
            ToastUtils.show("请填写活动主题")
            return false
        }
        if (eventStartDate.get() == null) {
            ToastUtils.show("请选择活动开始时间")
            return false
        }
        if (eventEndDate.get() == null) {
            ToastUtils.show("请选择活动结束时间")
            return false
        }
        if (eventSignEndDate.get() == null) {
            ToastUtils.show("请选择活动报名截止时间")
            return false
        }
        // An equal start and end pass, since after() is strict. A start of the 10th with an end of
        // the 9th fails.
        if (eventStartDate.get()?.after(eventEndDate.get()) == true) {
            ToastUtils.show("活动开始时间应早于结束时间")
            return false
        }
        // The sign-up deadline may equal the end time. An end of the 9th with a deadline of the
        // 10th fails.
        if (eventEndDate.get()?.before(eventSignEndDate.get()) == true) {
            ToastUtils.show("报名截止时间应早于结束时间")
            return false
        }
        if (ticket.value.isNullOrEmpty()) {
            ToastUtils.show("请填写活动费用类型")
            return false
        }
        // Other event types skip the location check entirely.
        if (eventType.get() != null && eventType.get() == 0) {
            if (addressDetail.get().isNullOrEmpty()) {
                ToastUtils.show("请填写活动地点")
                return false
            }
        }
        return true
    }

    /**
     * As an EventBus subscriber, this runs on the main thread and only receives events while this
     * object is registered on the bus. It fills the display address, the detail address and both
     * coordinates from the chosen AddressBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseAddressResult(event: AddressBean) {
        address.set(event.addressName)
        addressDetail.set(event.companyAddress)
        latitude.set(event.latitude.toString())
        longitude.set(event.longitude.toString())
    }

    /**
     * 创建活动
     */
    @SuppressLint("CheckResult")
    fun createEvent(eventParams: EventParams) {
        // Passing true to BaseObserver is the only difference from the upload observer's
        // construction. Nothing here resets the form after submission.
        EventApi().addEvent(eventParams, object : BaseObserver<BaseResp<Any>>(context.get(), true) {
            override fun onSuccess(data: BaseResp<Any>) {
                // Success toggles instead of setting true, so the value alternates on each
                // successful create.
                eventPublish.set(!eventPublish.get()!!)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取活动详情
     */
    @SuppressLint("CheckResult")
    fun getEventDetails(id: Int) {
        // The response is stored whole in eventData. This method does not copy it into the
        // individual form fields.
        EventApi().getEvent(id, object : BaseObserver<EventBean>() {
            override fun onSuccess(data: EventBean) {
                eventData.set(data)
            }
        }, lifecycleProvider)
    }

    //----------------------接收票务数据----------------------

    /**
     * 接收票务类型的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedTicket(event: Event.TicketSelected) {
        // Replaces the whole list with the selection from the ticket screen. postValue delivers
        // the update asynchronously even though this handler already runs on the main thread.
        ticket.postValue(event.ticketData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyTicketEvent(event: Event.ModifyTicketEvent) {
        // The current list is modified in place and then re-posted. The index must be inside the
        // list, or removeAt throws. If no list exists, null is posted again.
        var ticketList = ticket.value
        ticketList?.removeAt(event.index)
        ticket.postValue(ticketList)
    }

    //----------------------文件上传----------------------
    fun uploadFile(filePath: String, format: String, module: String, type: Int) {
        // Only filePath and type affect the result. The returned path has the account's image root
        // removed, or stays unchanged when there is no account info.
        FileApi().uploadFile(filePath, object : BaseObserver<UploadFileData>(context.get(), false) {
            override fun onSuccess(data: UploadFileData) {
                // type picks the target field: 34 sets the main image, 51 the detail image and 68
                // the poster image. Any other value stores nothing.
                when (type) {
                    34 -> eventPostUrl.set(data.filePath.replace(UserSession.instance.accountInfo?.imageRootPath ?: "", ""))
                    51 -> eventContentPostUrl.set(data.filePath.replace(UserSession.instance.accountInfo?.imageRootPath ?: "", ""))
                    68 -> eventPostBgUrl.set(data.filePath.replace(UserSession.instance.accountInfo?.imageRootPath ?: "", ""))
                }
                // Toggled on every successful upload, whatever the type, so it relies on the
                // caller having flipped it before the upload started.
                showLoading.set(!showLoading.get()!!)
            }
        }, lifecycleProvider)
    }

}
