/*
 * Shows one event's details and turns the user's taps into sharing, ticket buying or sign-up
 * lookups. initData reads the event id from a deep-link query or from intent extras, along with a
 * management flag, then asks the view model to load the event. initViewObservable registers
 * callbacks on the view model's observable fields. Loading the event fills eventData, whose
 * callback draws the page. The view model signals taps by changing fields such as share, sigin and
 * priceSymbol, and the matching callback opens a popup or a screen. Every callback reads eventData
 * at the moment it fires, so it sees the latest loaded event.
 */
package com.selrovia.zhdd.module.mine.event.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventDetailsBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.model.vo.bean.LocationBean
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoActivity
import com.selrovia.zhdd.module.mine.event.post.EventPostActivity
import com.selrovia.zhdd.module.mine.setting.SettingActivity
import com.selrovia.zhdd.widget.bottomview.SwitchMapBottomView
import com.selrovia.zhdd.widget.pop.ChoosePriceBottomPopup
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.selrovia.zhdd.widget.pop.SignPriceBottomPopup
import com.umeng.socialize.bean.SHARE_MEDIA

import androidx.databinding.Observable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import app.dialog.MessageDialog
import app.exposure.ExposureReporter
import app.history.UserSession
import app.model.ToastUtils
import app.util2.DisplayUtil
import app.util2.ImageLoader
import app.util3.DateUtils
import app.util3.ShareHelper
import app.util3.UrlConfig

/**
 * Supplies the layout and binding variable to the base activity, which drives initData and
 * initViewObservable.
 */
class EventDetailsActivity : BaseMVVMActivity<EventDetailsBinding, EventDetailsViewModel>() {


    /**
     * Stays -1 when launched through extras without EVENT_ID, and becomes 0 when a deep link has
     * no numeric id. It is reused for reloads, the bought-info query, the poster link and the
     * ticket purchase bundle.
     */
    private var eventId: Int = -1
    /**
     * True when the screen is opened with EVENT_MANAGE; in that mode the main button shares
     * instead of signing up.
     */
    private var eventManage:Boolean=false
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_event_details
    }


    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        super.initData()
        binding.toobar.rightTextView.setTextColor(Color.parseColor("#FDCF00"))
        // A deep-link URI takes precedence over extras, so an intent carrying both uses the query
        // parameter.
        val uri: Uri? = intent.data // 尝试获取 URI
        eventId = if (uri != null) {
            // Open from Schema link
            uri.getQueryParameter("id")?.toIntOrNull() ?: 0
        } else {
            // Open from Intent extras
            intent.extras?.getInt("EVENT_ID", -1) ?: -1
        }
        val extras = intent.extras
        // The flag is read from extras on both launch paths, so a deep link without extras always
        // gets false.
        eventManage = extras?.getBoolean("EVENT_MANAGE", false) ?: false
        viewModel?.fromEventManage?.set(eventManage)
        // Both branches set the same label. Management mode hides the share view and shows the
        // enabled background. Otherwise the button starts disabled until the eventData callback
        // sets its real state and text.
        if (eventManage){
            binding.shareView.visibility=View.GONE
            binding.signView.setBackgroundResource(R.drawable.btn_enabled_bg)
            binding.signView.text="我要分享"
        }else{
            binding.shareView.visibility=View.VISIBLE
            binding.signView.setBackgroundResource(R.drawable.btn_disabled_bg)
            binding.signView.text="我要分享"
        }
        ExposureReporter.uploadByType("3-2",eventId.toString())
        // The result arrives through eventData, whose callback below renders the page.
        viewModel?.getEventDetails(eventId)

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view model fires one-off events by flipping Boolean fields. An ObservableField
        // notifies only when its value changes, so a flip is what makes the callback run each
        // time.
        viewModel?.let { vm ->

            vm.addressSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    vm.eventData.get()?.let {
                        val zbString = it.mapPositioning
                        // A null or empty position string shows nothing, so the map popup only
                        // opens for events that have coordinates.
                        if (zbString != null && zbString.isNotEmpty()) {
                            val list = zbString.split(",")

                            // mapPositioning is "longitude,latitude", as EventCreate writes it,
                            // so the second part is latitude. A part that is not a number falls back to 0.0.
                            val locationBean = LocationBean(
                                list[1].toDoubleOrNull() ?: 0.0,  // 使用安全转换
                                list[0].toDoubleOrNull() ?: 0.0,
                                it.activityLocation
                            ).apply { detailsAddress = it.addressDetails }

                            // The popup receives the latitude, longitude, place name and detailed
                            // address parsed above.
                            SwitchMapBottomView(this@EventDetailsActivity, locationBean)
                                .showPopupWindow()
                        }
                    }
                }
            })
            vm.share.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = vm.eventData.get()
                    // The WeChat entry is always first and copy-link is always last. The poster
                    // entry sits between them only when posterImg is non-empty, so the list has 2
                    // or 3 items.
                    val imageList = ArrayList<LocalImageConteBean>()
                    imageList.add(LocalImageConteBean("分享至微信",R.drawable.chat))
                    if (bean?.posterImg?.isNotEmpty()==true){

                        imageList.add(LocalImageConteBean("生成海报",R.drawable.share2))
                    }
                    imageList.add(LocalImageConteBean("复制链接",R.drawable.copy))
                    CommonWebBottomPopup(this@EventDetailsActivity, imageList.size, imageList, object : CommonWebBottomPopup.ItemClickListener {
                        override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {
                            // The list size tells what position 1 means. With 3 items, 0 is
                            // WeChat, 1 is the poster and 2 is copy. With 2 items, 1 is copy,
                            // which is why the poster branch requires size != 2.
                            if (position==0) {
                                val signUpUrl = UserSession.getInstanceLazy().accountInfo?.imageRootPath+(bean?.activitiesToSharePictures?.takeIf { it.isNotEmpty() } ?: bean?.activityImg)
                                // The H5 detail link carries the event id and the current user id,
                                // so the opened page knows both.
                                val url = UrlConfig.h5BaseUrl+"indexJump.html#/pages/activity/activityDetail?id=${bean?.id}&user_id=${UserSession.getInstanceLazy().accountInfo?.user?.userId}"
                                shareToWeChat(
                                    signUpUrl, url,
                                    bean?.activityName?:"活动详情",
                                    "点击查看活动详情",
                                )
                            }else if (position==1&&imageList.size!=2) {
                                val imageUrl = vm.eventData.get()?.posterImg // 获取海报图片URL
                                val phone = UserSession.getInstanceLazy().accountInfo?.user?.userId // 获取用户ID
                                // This link uses the screen's eventId field rather than the loaded
                                // bean's id.
                                val signUpUrl = UrlConfig.h5BaseUrl+"indexJump.html#/pages/activity/activityDetail?id=${eventId}&user_id=$phone"
                                val bundle = Bundle().apply {
                                    putString("POST_IMAGE_URL", imageUrl)
                                    putString("POST_URL", signUpUrl)

                                }
                                vm.startActivity(EventPostActivity::class.java,bundle)

                            }else if (position==1||position==2){
                                val phone = UserSession.getInstanceLazy().accountInfo?.user?.userId // 获取用户ID
                                val signUpUrl = UrlConfig.h5BaseUrl+"indexJump.html#/pages/activity/activityDetail?id=${bean?.id}&user_id=$phone"
                                ToastUtils.copyToClipboard(signUpUrl)
                                ToastUtils.showToast("复制成功")
                            }
                            // A share record is sent after every choice. A null bean sends the
                            // string "null".
                            viewModel?.addShareEventRecord(bean?.id.toString())
                        }
                    }).showPopupWindow()
                }
            })
            vm.sigin.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // In management mode the sign button acts as a share button: flipping share opens
                // the share popup above.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {        if (vm.fromEventManage.get() == true){
                    vm.share.set(!vm.share.get()!!)
                    return
                }
                    val userActivityTypeList = vm.eventData.get()?.userActivityTypeList
                    // With no ticket types nothing else is checked.
                    if (userActivityTypeList==null||userActivityTypeList.isEmpty()){
                        ToastUtils.showToast("暂无可销售门票")
                        return
                    }
                    // Only status 1 or 4 may buy. Status 2 gets the ended message, and any other
                    // status gets the generic refusal.
                    if ((vm.eventData.get()?.auditStatus)!=1&&vm.eventData.get()?.auditStatus!=4){
                        if (vm.eventData.get()?.auditStatus==2){
                            ToastUtils.showToast("活动已结束")
                            return
                        }else{


                            ToastUtils.showToast("当前状态不可以购买")
                        }

                        return
                    }
                    // Hyphens are replaced with dots so hyphenated and dotted values both parse
                    // with the single "yyyy.MM.dd HH:mm" pattern.
                    val registrationDeadline = vm.eventData.get()?.registrationDeadline?:  DateUtils.getCurrentTimestampWithMillis()  // 报名截止时间字符串

                    val formattedTime = if (registrationDeadline.contains("-")) {
                        registrationDeadline.replace("-", ".")
                    } else {
                        registrationDeadline
                    }

// 将截止时间字符串解析为毫秒时间戳
                    val registrationDeadlineMillis: Long = DateUtils.parseMillisOrNull(formattedTime, "yyyy.MM.dd HH:mm") ?: 0L
                    val currentTimeMillis = System.currentTimeMillis() // 获取当前时间的毫秒时间戳

// 判断当前时间是否已经过了截止时间
                    if (currentTimeMillis > registrationDeadlineMillis) {
                        ToastUtils.showToast("报名时间已截止") // 直接提示时间已截止
                        return
                    }
                    //活动已经结束的


                    val registrationDeadline1 = vm.eventData.get()?.activityEndTime?:  DateUtils.getCurrentTimestampWithMillis()  // 活动结束时间字符串
                    // The end time is normalised and parsed the same way as the deadline, so an
                    // unparseable end time also counts as ended.
                    val formattedTime1 = if (registrationDeadline1.contains("-")) {
                        registrationDeadline1.replace("-", ".")
                    } else {
                        registrationDeadline1
                    }

                    val registrationDeadlineMillis1: Long = DateUtils.parseMillisOrNull(formattedTime1, "yyyy.MM.dd HH:mm") ?: 0L
                    val currentTimeMillis1 = System.currentTimeMillis() // 获取当前时间的毫秒时间戳

                    // 判断当前时间是否已经过了活动结束时间
                    if (currentTimeMillis1 > registrationDeadlineMillis1) {
                        ToastUtils.showToast("活动已经结束") // 提示活动已结束
                        // Flipping refresh reloads the event through the refresh callback, so the
                        // page shows the server's current state.
                        viewModel?.refresh?.set(!vm.refresh.get()!!)
                        return
                    }




                    //是否报名
                    if ((vm.eventData.get()?.isSignUp) != 1) {
                        // Buying requires a WeChat unionId. Without one, flipping
                        // showBindingWechat opens the dialog that leads to settings.
                        val userActivityTypeList = vm.eventData.get()?.userActivityTypeList
                        val unionId = UserSession.getInstanceLazy().accountInfo?.user?.unionId
                        if (unionId == null) {
                            viewModel?.showBindingWechat?.set(!viewModel?.showBindingWechat?.get()!!)
                            return
                        }

                            // The list was checked non-empty above, so the non-null assertion
                            // holds here. False is passed as the popup flag for a user who has not
                            // signed up.
                            showPricePopup(ArrayList(userActivityTypeList!!),vm.eventData.get()!!,false)


                    } else {
                        // A user who already signed up sees their registration instead of the
                        // ticket list.
                        vm.showSignInfo.set(!vm.showSignInfo.get()!!)
                    }
                }
            })
            vm.priceSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Assumes eventData is already loaded; the non-null assertion throws if this
                    // fires before the first load.
                    val bean = vm.eventData.get()!!

                    val popupList  = ArrayList(bean.userActivityTypeList)
                    if (vm.fromEventManage.get()==true){

                        showPricePopup(popupList,vm.eventData.get()!!,true)
                    }else{

                        // The popup's flag is true once the user has signed up or the status is
                        // neither 1 nor 4.
                        showPricePopup(popupList,bean,bean.isSignUp==1 || (bean.auditStatus != 1 && bean.auditStatus != 4))
                    }

                }
            })
            vm.showBindingWechat.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {


                    // Confirming goes to SettingActivity; cancelling just closes the dialog.
                    MessageDialog(this@EventDetailsActivity)
                        .show("温馨提示", "购买门票需要授权并绑定微信")
                        .setCancelButton("算啦")
                        .setConfirmButton("去授权") {
                            vm.startActivity(SettingActivity::class.java)
                        }
                }
            })
            vm.showSignInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // boughtInfo is filled by getBoughtInfo, which the eventData callback starts
                    // only for signed-up users. If it is still null, a toast is shown.
                    vm.boughtInfo.get()?.let {
                        SignPriceBottomPopup(this@EventDetailsActivity, it).showPopupWindow()
                    }?:run {
                        ToastUtils.showToast("查询不到您的报名信息")
                    }
                }
            })
            vm.eventData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //得到内容
                    val bean = vm.eventData.get()!!
                    //活动头像

                    val url=if (bean.activityImg.contains("http")){
                        // A value containing "http" is used as a full URL; any other value is
                        // appended to the account's image root path.
                        bean.activityImg
                        }else{

                        UserSession.getInstanceLazy().accountInfo?.imageRootPath+bean.activityImg
                    }

                    ImageLoader.loadImage(this@EventDetailsActivity, url, binding.imageView1)

                    //活动展示
                    loadActivityImage(bean.activityImgInfo)
                    //开始和结束时间
                    vm.eventTime.set(bean.activityStartTime + " 至 " + bean.activityEndTime)
                    //报名人数
                    vm.siginNum.set("已报名：${bean.userCount}人")
                    //门票价格
                    val userActivityTypeList = bean.userActivityTypeList

                    if (userActivityTypeList.isNotEmpty()){
                        // Shows the first ticket type as "name | ¥price". An empty list leaves the
                        // previous priceInfo unchanged.
                        vm.priceInfo.set(userActivityTypeList.first().nameType + " | ¥" + userActivityTypeList.first().salePrice)
                            }


                    // The toolbar's right text is shown only for status 1, 3 or 4.
                    binding.toobar.rightTextView.visibility=if (vm.eventData.get()?.auditStatus==1||vm.eventData.get()?.auditStatus==3||vm.eventData.get()?.auditStatus==4){
                        View.VISIBLE

                    }else{
                        View.GONE
                    }


                    val registrationDeadline = vm.eventData.get()?.registrationDeadline?:  DateUtils.getCurrentTimestampWithMillis()  // 报名截止时间字符串

                    val formattedTime = if (registrationDeadline.contains("-")) {
                        registrationDeadline.replace("-", ".")
                    } else {
                        registrationDeadline
                    }


                    // 查询是否购买
                    if (bean.isSignUp == 1) {
                        // Fetching bought info here makes it ready before the user taps to view
                        // their registration.
                        vm.getBoughtInfo(eventId)
                    }
                    // 将截止时间字符串解析为毫秒时间戳
                    val registrationDeadlineMillis: Long = DateUtils.parseMillisOrNull(formattedTime, "yyyy.MM.dd HH:mm") ?: 0L
                    val currentTimeMillis = System.currentTimeMillis() // 获取当前时间的毫秒时间戳
                    // In management mode the button is always enabled. Otherwise it is disabled
                    // when the deadline has passed (or failed to parse) or the status is 0, 2 or
                    // 3. The label depends only on isSignUp.
                    if (vm.fromEventManage.get()==true){
                        binding.signView.setBackgroundResource(R.drawable.btn_enabled_bg)
                    }else{
                        binding.signView.setBackgroundResource (
                            if (currentTimeMillis > registrationDeadlineMillis || bean.auditStatus == 0 || bean.auditStatus == 2 || bean.auditStatus == 3)
                                R.drawable.btn_disabled_bg // 报名已截止
                            else
                                R.drawable.btn_enabled_bg // 报名中
                        )
                        //设置当前按钮状态
                       binding.signView.text=if (bean.isSignUp ==1) "查看报名信息" else{
                           if (vm.fromEventManage.get()==true){
                               "我要分享"
                           }else{
                               "我要报名"
                           }
                       }

                    }

                }

            })
            // Reloads the same eventId. The refresh flip in the sign callback fires this when the
            // end time has passed.
            vm.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //刷新
                    vm.getEventDetails(eventId)
                }

            })
            vm.enterLive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    val eventData = vm.eventData.get()
                    // Refuses with a toast when no event is loaded or the user has not signed up.
                    if (eventData==null||eventData.isSignUp != 1) {
                        ToastUtils.showToast("您现在不能观看该课程")
                        return
                    }
                }

            })
        }
    }
    /**
     * The event bean only supplies activityTips; the id passed on is the screen's eventId as a
     * string. Picking a price opens TypePersonInfoActivity with the price bean, event id and tips.
     */
    private fun showPricePopup(price: ArrayList<PriceBean>,eventData: EventBean, fromEventManage: Boolean = false) {
        ChoosePriceBottomPopup(this, price, object : ChoosePriceBottomPopup.PriceSelectListener {
            override fun onPriceSelected(priceBean: PriceBean) {
                val bundle = Bundle().apply {
                    putSerializable("price_data", priceBean)
                    putString("event_data", eventId.toString())
                    putString("event_tips", eventData.activityTips)

                }
                openActivity(TypePersonInfoActivity::class.java, bundle)
            }
        },fromEventManage).showPopupWindow()
    }



    @SuppressLint("CheckResult")
    private fun loadActivityImage(
        imagePath: String?
    ) {
        // The path is always appended to the account's image root path before
        // ToastUtils.resolveUrl, unlike the header image, which keeps full URLs as they are.
        Glide.with(this)
            .asBitmap()
            .load(
                ToastUtils.resolveUrl(
                    UserSession.getInstanceLazy().accountInfo?.imageRootPath + imagePath
                )
            )
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 屏幕的宽度（减去两边的边距20dp）
                    val screenWidth = DisplayUtil.getScreenSize(this@EventDetailsActivity)[0] - ToastUtils.toPx(40)

                    // 设置ImageView的LayoutParams
                    val layoutParams = LinearLayout.LayoutParams(
                        screenWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // The width is the screen width minus 40 converted to pixels. For example, on
                    // a 1080-px screen where 40 converts to 120 px, the view gets 960 px with
                    // wrap-content height.
                    binding.imageView.layoutParams = layoutParams

                    // 设置Bitmap
                    binding.imageView.setImageBitmap(resource)
                }
            })
    }



    // 封装的分享方法
    @SuppressLint("CheckResult")
    private fun shareToWeChat(imageUrl: String?, webPage: String, title: String, content: String) {
        // Shares the link, title and description to WeChat through ShareHelper, with the bundled
        // logo drawable as the picture.
        ShareHelper.shareWebPageWithResId(
            webPage = webPage, // 链接地址
            title = title, // 标题
            des = content, // 描述
            resId = R.drawable.logo, // 本地图片资源ID
            context = this, // 当前 Activity 的 Context
            shareMedia = SHARE_MEDIA.WEIXIN // 分享平台
        )
    }
}
