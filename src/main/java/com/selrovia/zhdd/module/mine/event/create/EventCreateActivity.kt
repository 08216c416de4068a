/*
 * Drives the screen for creating or editing an event: the view model exposes observable trigger
 * fields, and callbacks registered in initViewObservable answer them by opening date pickers,
 * bottom-sheet menus or the image picker. initData reads the event id from the intent extras, and
 * any id other than -1 loads that event's details; when eventData then changes, its callback
 * copies the fields into the view model's observables. Picked images go from onActivityResult into
 * compressAndUpload, which compresses them off the main thread and passes the files to
 * uploadFiles, and uploadFiles sends each one to the view model tagged with the shared pickType. A
 * change to eventPublish either finishes the screen with a refresh broadcast when editing, or
 * first shows a confirm dialog when creating.
 */
package com.selrovia.zhdd.module.mine.event.create

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import app.history.UserSession
import app.util3.DateUtils
import app.util3.FilePathUtils
import app.ui.BottomSheetMenu
import app.ui.ImageLoaderImpl
import app.dialog.ConfirmDialog
import app.model.ToastUtils
import app.util2.KeyboardUtils
import app.util2.SimpleTextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventCreateBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.TicketBean
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * 创建/编辑活动页面
 */
class EventCreateActivity : BaseMVVMActivity<EventCreateBinding, EventCreateViewModel>() {
    companion object {}

    /**
     * Binds the view model to the layout's viewModel variable, so the layout's triggers and text
     * fields work on the same observables these callbacks watch.
     */
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_event_create
    }

    /**
     * Opens a date-time picker for one of three fields, chosen by moduleType: 0 for the start
     * time, 1 for the end time and 2 for the sign-up deadline. A choice that breaks the ordering
     * rule for that field only shows a toast, and the view model stays unchanged.
     */
    fun showDatePicker(chooseTitle: String, moduleType: Int) {
        val dialog = CardDatePickerDialog.builder(this@EventCreateActivity)
            .setTitle(chooseTitle)
            .setDisplayType(mutableListOf(0, 1, 2, 3, 4))
            .setBackGroundModel(1)
            .showBackNow(false)
            .setPickerLayout(0)
            .setMinTime(System.currentTimeMillis())
            .setMaxTime(DateUtils.addMonths(Date(System.currentTimeMillis()), 6).time)
            .setTouchHideable(true)
            .setWrapSelectorWheel(false)
            .setThemeColor(Color.parseColor("#FDCF00"))
            .showDateLabel(true)
            .showFocusDateInfo(false)
            .setOnChoose("选择") {
                // Set only in the accepted branch of each case; both the display text and the Date
                // are written together, so the text and the value used in later comparisons stay
                // in step.
                val chooseDateString: String
                when (moduleType) {
                    0 -> {
                        // With no end date yet, the limit falls back to about six months ahead,
                        // roughly the picker's own maximum, so nearly any pickable start passes.
                        val selectEndDate =
                            viewModel?.eventEndDate?.get()?.time
                                ?: DateUtils.addMonths(Date(System.currentTimeMillis()), 6).time
                        // The comparison is strict: a start exactly equal to the end, for example
                        // 1,000,000 ms against 1,000,000 ms, is rejected.
                        if (it < selectEndDate) {
                            chooseDateString =
                                DateUtils.formatMillis(it, "yyyy.MM.dd HH:mm")
                            viewModel?.eventStartText?.set(chooseDateString)
                            viewModel?.eventStartDate?.set(Date(it))
                        } else {
                            ToastUtils.showToast("开始时间需要早于结束时间")
                        }
                    }
                    1 -> {
                        // With no start date the bound is 0, so any end time the picker allows is
                        // accepted.
                        val selectStartDate = viewModel?.eventStartDate?.get()?.time ?: 0L
                        // Strict as well: an end equal to the start is rejected.
                        if (selectStartDate < it) {
                            chooseDateString =
                                DateUtils.formatMillis(it, "yyyy.MM.dd HH:mm")
                            viewModel?.eventEndText?.set(chooseDateString)
                            viewModel?.eventEndDate?.set(Date(it))
                        } else {
                            ToastUtils.showToast("结束时间需要晚于开始时间")
                        }
                    }
                    2 -> {
                        val selectEndDate =
                            viewModel?.eventEndDate?.get()
                        // Without an end date, any deadline inside the picker's range is accepted.
                        if (selectEndDate == null) {
                            chooseDateString =
                                DateUtils.formatMillis(it, "yyyy.MM.dd HH:mm")
                            viewModel?.eventSignEndText?.set(chooseDateString)
                            viewModel?.eventSignEndDate?.set(Date(it))
                        } else {
                            // Only a deadline strictly later than the end is refused, so a
                            // deadline equal to the end time is accepted.
                            if (it > viewModel?.eventEndDate?.get()?.time!!) {
                                ToastUtils.showToast("报名截止时间应早于活动结束时间")
                            } else {
                                chooseDateString =
                                    DateUtils.formatMillis(it, "yyyy.MM.dd HH:mm")
                                viewModel?.eventSignEndText?.set(chooseDateString)
                                viewModel?.eventSignEndDate?.set(Date(it))
                            }
                        }
                    }
                }
            }
            .setOnCancel("关闭") {

            }
            .build()
        dialog.show()
        // Dragging of the dialog's sheet behaviour is turned off after it is shown, so the sheet
        // cannot be swiped away.
        dialog.behavior.setDraggable(false)
    }

    /**
     * Splits each file path into the parts the upload call needs and hands them to the view model
     * one file at a time. For "/a/b/photo.jpg": type is "jpg", dotType ".jpg", slashType
     * "photo.jpg", fileName "photo", and the upload name is "photo_event". The error callback
     * dismisses the loading dialog; on success the dialog stays up until the view model changes
     * showLoading.
     */
    @SuppressLint("CheckResult")
    fun uploadFiles(data: ArrayList<File>) {
        Flowable.fromIterable(data)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                val srcPath = it.absolutePath
                val type = srcPath.substring(srcPath.lastIndexOf(".") + 1, srcPath.length)
                val dotType = srcPath.substring(srcPath.lastIndexOf("."), srcPath.length)
                val slashType = srcPath.substring(srcPath.lastIndexOf("/") + 1, srcPath.length)
                val fileName = slashType.replace(dotType, "")
                // pickType is the request code of the last pick (34, 51 or 68), which tells the
                // view model which image slot the upload belongs to.
                viewModel?.uploadFile(srcPath, type, "${fileName}_event", pickType)
            }, {
                dismissLoadingDialog()
            })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Without a view model, none of the callbacks below are registered.
        val viewModel: EventCreateViewModel = viewModel ?: return
        // Each trigger callback runs on every property change of its observable, whatever the new
        // value; the keyboard is hidden first so that it does not cover the picker.
        viewModel.eventStart.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                KeyboardUtils.hideKeyboard(this@EventCreateActivity)
                showDatePicker("选择开始时间", 0)
            }
        })

        viewModel.eventData.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The event may be null, and then each field below is set to null.
                val event = viewModel.eventData.get()
                viewModel.eventName.set(event?.activityName)
                viewModel.eventStartText.set(event?.activityStartTime)
                // A missing or unparseable time falls back to the current time, so the comparisons
                // in showDatePicker always have a Date to use.
                val eventStartDate =
                    DateUtils.parseMillisOrNull(
                        event?.activityStartTime ?: "",
                        "yyyy.MM.dd HH:mm"
                    )
                        ?: System.currentTimeMillis()
                viewModel.eventStartDate.set(Date(eventStartDate))
                viewModel.eventEndText.set(event?.activityEndTime)
                val eventEndDate =
                    DateUtils.parseMillisOrNull(
                        event?.activityEndTime ?: "",
                        "yyyy.MM.dd HH:mm"
                    )
                        ?: System.currentTimeMillis()
                viewModel.eventEndDate.set(Date(eventEndDate))
                viewModel.eventSignEndText.set(event?.registrationDeadline)
                val eventSignEndDate =
                    DateUtils.parseMillisOrNull(
                        event?.registrationDeadline ?: "",
                        "yyyy.MM.dd HH:mm"
                    )
                        ?: System.currentTimeMillis()
                viewModel.eventSignEndDate.set(Date(eventSignEndDate))
                viewModel.address.set(event?.activityLocation)
                viewModel.addressDetail.set(event?.addressDetails)
                val mapPositioning = event?.mapPositioning
                // Expects "longitude,latitude": for example "120.1,30.2" gives longitude "120.1"
                // and latitude "30.2". Without a comma both values keep what they held before.
                if (mapPositioning?.contains(",") == true) {
                    viewModel.longitude.set(mapPositioning.split(",")[0])
                    viewModel.latitude.set(mapPositioning.split(",")[1])
                }
                viewModel.eventContent.set(event?.activityDescription)
                val account = UserSession.instance.getAccountInfo()
                // For each image, the URL and the path observables both receive the same string:
                // the account's image root path followed by the event's relative image path.
                viewModel.eventPostUrl.set(account?.imageRootPath + event?.activityImg)
                viewModel.eventPostPath.set(account?.imageRootPath + event?.activityImg)
                viewModel.eventContentPostUrl.set(account?.imageRootPath + event?.activityImgInfo)
                viewModel.eventContentPostPath.set(account?.imageRootPath + event?.activityImgInfo)
                viewModel.eventPostBgUrl.set(account?.imageRootPath + event?.posterImg)
                viewModel.eventPostBgPath.set(account?.imageRootPath + event?.posterImg)
                viewModel.eventType.set(event?.type)
                viewModel.needVerify.set(event?.registrationReview)
                viewModel.channelAddress.set(event?.channelId)
                viewModel.eventTipsContent.set(event?.activityTips)
                val userActivityTypeList = event?.userActivityTypeList
                // Tickets are posted only when the list has entries; postValue delivers them
                // asynchronously to the ticket observer registered below.
                if (!userActivityTypeList.isNullOrEmpty()) {
                    viewModel.ticket.postValue(ArrayList(userActivityTypeList.map { r ->
                        TicketBean(
                            r.id.toInt(),
                            r.nameType,
                            r.salePrice,
                            r.saleQuantity,
                            r.isCard,
                            r.isVip,
                            r.isName,
                            r.isCompanyName,
                            r.isPosition,
                            r.descriptionTypeInfo
                        )
                    }))
                }
                // Once an existing event has been loaded, layout2 and layout3 stop accepting
                // interaction.
                binding.layout2.isEnabled = false
                binding.layout3.isEnabled = false
            }
        })

        viewModel.eventPublish.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // An id of -1 marks a new event; any other id means an existing one was edited.
                if (viewModel.eventId.get() != -1) {
                    // Editing posts a RefreshEventEvent on the default EventBus before closing, so
                    // subscribers can reload.
                    EventBus.getDefault().post(Event.RefreshEventEvent())
                    ToastUtils.showToast("修改成功")
                    viewModel.finish()
                } else {
                    // For a new event the screen stays open until the user confirms the dialog,
                    // and the confirm callback then finishes it.
                    ConfirmDialog(this@EventCreateActivity, object : ConfirmDialog.ConfirmCallback {
                        override fun confirm() {
                            if (viewModel.eventId.get() != -1) {
                                EventBus.getDefault().post(Event.RefreshEventEvent())
                            }
                            viewModel.finish()
                        }
                    }).show()
                }
            }
        })
        viewModel.eventStartText.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

            }
        })
        // The bottom sheet sets eventType to 1 for the online option and 0 for the offline one;
        // "取消" adds an item with no action.
        viewModel.chooseEventType.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                BottomSheetMenu(this@EventCreateActivity)
                    .addAction("线上活动", R.color.black_11) {
                        viewModel.eventType.set(1)
                    }
                    .addAction("线下活动", R.color.black_11) { viewModel.eventType.set(0) }
                    .addItem("取消")
                    .show()
            }
        })
        // needVerify is set to 1 for the need-review option and 0 for the no-review option.
        viewModel.needEventVerify.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                BottomSheetMenu(this@EventCreateActivity)
                    .addAction(
                        resources.getString(R.string.need_verify),
                        R.color.black_11
                    ) { viewModel.needVerify.set(1) }
                    .addAction(
                        resources.getString(R.string.unneed_verify),
                        R.color.black_11
                    ) { viewModel.needVerify.set(0) }
                    .addItem("取消")
                    .show()
            }
        })
        viewModel.eventEnd.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                KeyboardUtils.hideKeyboard(this@EventCreateActivity)
                showDatePicker("选择结束时间", 1)
            }
        })
        viewModel.eventSignEnd.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                KeyboardUtils.hideKeyboard(this@EventCreateActivity)
                showDatePicker("设置报名截止时间", 2)
            }
        })
        // Each image trigger opens the picker with its own request code (34, 51 or 68), one image,
        // no crop; onActivityResult routes results by the same codes.
        viewModel.chooseAvatarSymbol.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openPicker(34, 1, false)
            }
        })
        // Any change of showLoading dismisses the dialog, whatever value is set.
        viewModel.showLoading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                dismissLoadingDialog()
            }
        })
        viewModel.chooseContentSymbol.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openPicker(51, 1, false)
            }
        })

        viewModel.choosePostBgSymbol.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openPicker(68, 1, false)
            }
        })

        // Shows only the first ticket as a summary: nameType "VIP" with salePrice 99 gives "VIP |
        // ¥99". A null or empty list clears the text.
        viewModel.ticket.observe(
            this
        ) { t ->
            if (t.isNullOrEmpty()) {
                viewModel.eventPrice.set("")
            } else {
                if (t.size >= 1) {
                    viewModel.eventPrice.set("${t.first().nameType} | ¥${t.first().salePrice}")
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()
        // A missing extra or missing extras both yield -1, which means a new event is being
        // created.
        val eventId = intent.extras?.getInt("EVENT_ID", -1) ?: -1
        viewModel?.eventId?.set(eventId)
        // Updates the counter after each change to show the current length over 500; this only
        // displays the count, and the limit is not enforced here.
        findViewById<EditText>(R.id.jieshaoEdit).addTextChangedListener(
            SimpleTextWatcher().apply {
                setAfterTextChanged {
                    val length = it.toString()
                    findViewById<TextView>(R.id.lenthInfoTv).text = "${
                        length.length
                    }/500"
                }
            }
        )
        findViewById<EditText>(R.id.eventTipsEdit).addTextChangedListener(
            SimpleTextWatcher().apply {
                setAfterTextChanged {
                    val length = it.toString()
                    findViewById<TextView>(R.id.eventTipsLenthTv).text = "${
                        length.length
                    }/50"
                }
            }
        )
        // 触摸介绍输入框时禁止父布局拦截，抬起手指后恢复，使输入框内容可以滚动
        findViewById<EditText>(R.id.jieshaoEdit).setOnTouchListener { v, event ->
            if (v.id == R.id.jieshaoEdit) {
                // Stops parent views from taking over the gesture while the finger is on the
                // field, so vertical drags scroll the text rather than the page.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK removes the pointer-index bits, so the comparison matches ACTION_UP
                // whatever pointer produced the event.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor and scrolling as usual.
            false
        }

        // Details are requested only for an existing event; the result arrives through eventData.
        if (eventId != -1) {
            viewModel?.getEventDetails(eventId)
        }
    }

    /**
     * Requests storage and camera permissions, then opens the image picker with seleType as the
     * request code and i as the maximum number of images. RxPermissions' request emits true only
     * when every permission is granted, and otherwise a toast is shown. The camera capture uses
     * the app's "<package>.fileprovider" authority.
     */
    @SuppressLint("CheckResult")
    fun openPicker(
        seleType: Int,
        i: Int,
        openCrop: Boolean,
        circleCrop: Boolean = true
    ) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
                com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .isCrop(openCrop)
                    .isCircleCrop(circleCrop)//是否圆形裁剪
                    .maxSelectable(i)
                    .capture(true)
                    .captureStrategy(
                        com.zhihu.matisse.internal.entity.CaptureStrategy(
                            true,
                            "${this.packageName}.fileprovider"
                        )
                    )
                    .thumbnailScale(0.60f)
                    .spanCount(3)
                    .gridExpectedSize(0)
                    .restrictOrientation(1)
                    .imageEngine(ImageLoaderImpl())
                    .setStatusBarFuture { params: android.app.Activity, view: View? ->
                        ImmersionBar.with(params)?.apply {
                            statusBarDarkFont(false)
                            if (view != null) {
                                titleBar(view)
                            }
                            init()
                        }
                    }
                    .forResult(seleType)
            } else {
                ToastUtils.showToast(
                    "未授予SD卡读写/相机权限"
                )
            }
        }
    }

    /**
     * Handles picker results: null data or a result other than RESULT_OK is ignored. Only the
     * first picked image is used; if its real path cannot be resolved, an empty string is stored.
     * Request codes other than 34, 51 and 68 do nothing further.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (resultCode != RESULT_OK) {
            return
        }
        var srcPath = ""
        val result = com.zhihu.matisse.Matisse.obtainResult(data)
        val pathList = result?.map {
            FilePathUtils.getRealPathFromUri(this, it)
        }
        pathList?.let {
            srcPath = if (it[0] != null) {
                it[0]!!
            } else {
                ""
            }
        }
        when (requestCode) {
            34 -> {
                viewModel?.eventPostPath?.set(srcPath)
                compressAndUpload(34)
            }
            51 -> {
                viewModel?.eventContentPostPath?.set(srcPath)
                compressAndUpload(51)
            }
            68 -> {
                viewModel?.eventPostBgPath?.set(srcPath)
                compressAndUpload(68)
            }
        }
    }

    /**
     * Shared between compressAndUpload, which writes it, and uploadFiles, which reads it, so an
     * upload is tagged with the most recent pick.
     */
    var pickType = 0

    /**
     * The key picks which path observable holds the image to send; the image is compressed with
     * Luban on an IO thread and the resulting files go to uploadFiles on the main thread. The
     * loading dialog is shown first and is dismissed here only on error.
     */
    @SuppressLint("CheckResult")
    fun compressAndUpload(key: Int) {
        showLoadingDialog("请稍后")
        var path = ""
        pickType = key
        when (key) {
            34 -> path = viewModel?.eventPostPath?.get() ?: ""
            51 -> path = viewModel?.eventContentPostPath?.get() ?: ""
            68 -> path = viewModel?.eventPostBgPath?.get() ?: ""
            else -> return
        }
        pickType = key
        // 先压缩图片，再上传
        Flowable.fromIterable(mutableListOf(path))
            .map {
                // Luban's get() compresses synchronously, which is why it runs inside map on the
                // IO scheduler rather than on the main thread.
                top.zibin.luban.Luban.with(this).load(it).get()
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The list that Luban returns is cast to ArrayList to match uploadFiles' parameter
                // type.
                uploadFiles(it as ArrayList<File>)
            }, {
                dismissLoadingDialog()
            })
    }
}
