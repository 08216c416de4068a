/*
 * Backs the business card settings screen. It holds the editable card fields as observable values,
 * turns taps into flipped Boolean flags, validates the form before a save, uploads chosen images
 * and sends the profile update. Picker and save actions only flip flags, so whatever observes
 * those flags does the picking or saving, and uploadFile and upgradeBusinessCard receive the
 * results. Upload results write back an image path and toggle showLoading. EventBus subscribers
 * feed in the chosen address and a sticky cache object, which the advanced settings action
 * forwards.
 */
package com.selrovia.zhdd.module.mine.card

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.net.exception.ApiException
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import app.api.ZhddRepository
import app.api.FileApi
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import app.util3.ZddUrlBuilder
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AddressBean
import com.selrovia.zhdd.model.vo.bean.BusinessCardInfoBean
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.UserParam
import com.selrovia.zhdd.model.vo.bean.kt.CompanyServiceItemBeanItem
import com.selrovia.zhdd.model.vo.data.BusinessCardCacheData
import com.selrovia.zhdd.model.vo.data.UploadFileData
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.mine.card.primier.BusinessCardAdvancedSettingsActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 名片设置页面ViewModel
 */
class BusinessCardViewModel(application: Application) : BaseToolBarViewModel(application) {

    //公司名称
    val companyName: ObservableField<String> by lazy { ObservableField() }

    //姓名
    val userName: ObservableField<String> by lazy { ObservableField() }

    //手机号
    val userPhone: ObservableField<String> by lazy { ObservableField() }

    //头像
    val userAvatar: ObservableField<String> by lazy { ObservableField() }

    //微信二维码
    val wechatCode: ObservableField<String> by lazy { ObservableField() }

    //职务
    val userTitle: ObservableField<String> by lazy { ObservableField() }

    //公司地址
    val address: ObservableField<String> by lazy { ObservableField() }

    //公司经纬度
    val latitude: ObservableField<String> by lazy { ObservableField("") }
    /**
     * Both coordinates start as empty strings and are filled only by chooseAddressResult, as the
     * text form of the event's numbers.
     */
    val longitude: ObservableField<String> by lazy { ObservableField("") }

    //选择完地址之后
    val selectedAddress: ObservableField<Boolean> by lazy { ObservableField(false) }

    //选择完头像之后
    val chooseAvatarSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //选择完微信二维码之后
    val chooseWeChatCodeSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //保存时之后
    val save: ObservableField<Boolean> by lazy { ObservableField(false) }

    //存储公司信息当中的照片
    val companyPhotoPaths: MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }

    //已上传到服务器的公司图片地址
    val companyUpLoadedImageUrl: MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }

    //公司信息右下角数字
    val companyCount: ObservableField<String> by lazy { ObservableField("0/9") }

    //公司内容简介等
    val companyContent: ObservableField<String> by lazy { ObservableField() }

    //需要上传到服务器的公司图片
    val companyNeedToUploadPic: ArrayList<String> = arrayListOf()

    //机构logo
    val companyLogo: ObservableField<String> by lazy { ObservableField("") }

    //主营业务
    val main_business: ObservableField<String> by lazy { ObservableField("") }

    //名片缓存数据
    val mBusinessCardCacheData: ObservableField<BusinessCardCacheData> by lazy { ObservableField() }

    //名片信息数据
    val businessCardInfoBean: ObservableField<BusinessCardInfoBean> by lazy { ObservableField() }

    //机构Logo
    val chooseCompanyLogoSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //显示加载动画
    val showLoading: ObservableField<Boolean> by lazy { ObservableField(false) }

    //显示标题编辑框
    val showEdit: ObservableField<Boolean> by lazy { ObservableField(false) }

    //公司服务数据
    val companyServiceData: MutableLiveData<ArrayList<CompanyServiceItemBeanItem?>> by lazy{ MutableLiveData()}

    //介绍的标题
    val jieshaoTitle:ObservableField<String> by lazy { ObservableField("个人简介") }

    //公司服务模块状态
    val serviceModuleStatues:ObservableField<Boolean> by lazy { ObservableField(true) }

    // 地址选择
    val requestLocationAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // Flipping, rather than setting true, makes each tap change the value.
            // ObservableField.set notifies observers only when the new value differs, so setting
            // true twice would raise no second event. Observers must therefore react to any
            // change, not to the value true. The same holds for the other picker, save and edit
            // toggles.
            selectedAddress.set(!selectedAddress.get()!!)
        }
    })

    //选择头像
    val chooseAvatarAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            chooseAvatarSymbol.set(!chooseAvatarSymbol.get()!!)
        }
    })

    //选择微信二维码
    val chooseWechatCodeAction: BindingCommand<Any> = BindingCommand(object:Action{
        override fun call() {
            chooseWeChatCodeSymbol.set(!chooseWeChatCodeSymbol.get()!!)
        }
    })

    //名片设置
    val cardSetAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            val bundler= Bundle()
            // The cache object comes from the sticky CardCacheBeanEvent handled by onMessageEvent;
            // if no such event has arrived, null is put under CACHE_DATA.
            bundler.putSerializable("CACHE_DATA",mBusinessCardCacheData.get())
            startActivity(BusinessCardAdvancedSettingsActivity::class.java,bundler)
        }
    })

    //选择机构logo
    val chooseCompanyLogoAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            chooseCompanyLogoSymbol.set(!chooseCompanyLogoSymbol.get()!!)
        }
    })

    //保存
    val saveAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            // checkParams shows its own toast for the first rule that fails, so a failed check
            // leaves save unchanged and needs no message here.
            if (checkParams()) {
                save.set(!save.get()!!)
                DataResult(Unit)
            } else {
                EmptyResult
            }
        }
    })

    //使用模板主营业务
    val useTempMainBusinessAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            // Overwrites any text already typed, with no confirmation; the sample entries are
            // separated by vertical bars.
            main_business.set("公司注册|记账报税|财务咨询|知识产权|银行开户")
        }
    })

    //使用模板填充简介
    val useTempProfileAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            // Replaces the whole introduction text with the fixed sample, discarding what the user
            // typed.
            companyContent.set("注册会计师、税务师、注册资产评估师、国际注册内审师、税筹专家，具备20多年的财税实战工作经验，担任多家上市公司及大型集团公司财务、税务顾问、独立董事等职务；所讲授的课程密切联系实际工作，具有很强的针对性和实用性，受到学员的广泛好评。曾先后在全国进行税务大型培训数十场，得到了学员们的一致认可和好评。")
        }
    })

    //编辑标题
    val useEditTitleAction: BindingCommand<Any> = BindingCommand(object :Action{
        override fun call() {
            showEdit.set(!showEdit.get()!!)
        }
    })

    /**
     * 校验入参信息
     */
    private fun checkParams(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so each save attempt shows at
        // most one toast: company name, title length, introduction title, name, phone, avatar,
        // main business.
        if (null == companyName.get() || companyName.get()!!.isEmpty()) {
            ToastUtils.showToast("请填写公司名称")
            return false
        }
        // Length is measured with ToastUtils.getTextLength rather than String.length, for the
        // limits of 50, 30 and 20.
        if (ToastUtils.getTextLength(companyName.get() ?: "") > 50) {
            ToastUtils.showToast("公司名称最多50个字符")
            return false
        }
        // The title is optional: a null or empty title skips the length check entirely.
        if (null != userTitle.get() && "" != (userTitle.get() ?: "")) {
            if (ToastUtils.getTextLength(userTitle.get() ?: "") > 30) {
                ToastUtils.showToast("职称最多30个字符")
                return false
            }
        }

        // jieshaoTitle starts with a default text, so this only fails if the user cleared it.
        if (null == jieshaoTitle.get() || jieshaoTitle.get()!!.isEmpty()) {
            ToastUtils.showToast("请填写介绍的标题")
            return false
        }

        if (null == userName.get() || userName.get()!!.isEmpty()) {
            ToastUtils.showToast("请填写姓名")
            return false
        }
        if (ToastUtils.getTextLength(userName.get() ?: "") > 20) {
            ToastUtils.showToast("姓名最多20个字符")
            return false
        }
        // Only presence is checked; any non-empty phone text passes, with no format or length
        // rule.
        if (null == userPhone.get() || userPhone.get()!!.isEmpty()) {
            ToastUtils.showToast("请填写电话")
            return false
        }

        // userAvatar is filled by a successful type 100 upload, so this fails until an avatar
        // upload has completed.
        if (null == userAvatar.get() || userAvatar.get()!!.isEmpty()) {
            ToastUtils.showToast("请选择并上传头像")
            return false
        }
        // The useTempMainBusinessAction sample satisfies this rule.
        if (null == main_business.get() || main_business.get()!!.isEmpty()) {
            ToastUtils.showToast("请填写主营业务,也可使用示例填写")
            return false
        }
        // Address, WeChat code, logo and company pictures are not checked, so a save can proceed
        // without them.
        return true
    }

    /**
     * 地址选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseAddressResult(event: AddressBean) {
        // Runs on the main thread as an EventBus subscriber for AddressBean posts, so the bound
        // fields can be set directly; each new event replaces the previous address and
        // coordinates.
        address.set(event.companyAddress)
        latitude.set(event.latitude.toString())
        longitude.set(event.longitude.toString())
    }

    /**
     * 获取名片信息
     */
    fun getBusinessCardInfo() {
        // A new repository instance is created per call. Only onSuccess is overridden, so on
        // failure businessCardInfoBean keeps its previous value.
        ZhddRepository().getCardDetail(
            object : BaseObserver<BusinessCardInfoBean>() {
                override fun onSuccess(t: BusinessCardInfoBean) {
                    businessCardInfoBean.set(t)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 保存用户信息
     */
    fun upgradeBusinessCard(userParam: UserParam) {
        // Sends the UserParam as given; this method does not call checkParams, so validation rests
        // with the caller.
        ZhddRepository().updateUserProfile(
            userParam,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(t: BaseResp<Any>) {
                    ToastUtils.showToast("更新名片成功")
                    // These three events tell other subscribers that the profile changed, before
                    // this screen navigates away.
                    EventBus.getDefault().post(Event.UpgradeUserInfoEvent())
                    EventBus.getDefault().post(Event.RefreshTabMineEvent())
                    EventBus.getDefault().post(Event.RefreshUnDoEvent())
                    // Opens the card page in the shared web activity, passing its settings as a
                    // serialized CommonWebBean under COMMONBEAN.
                    val bean = CommonWebBean()
                    bean.setTitile("名片")
                    bean.setRightIcon(true)
                    bean.setReplaceTitle(true)
                    bean.setShowFloatView(true)
                    bean.setUrl(ZddUrlBuilder.userCardUrl())
                    val bundle = Bundle()
                    bundle.putSerializable("COMMONBEAN", bean)
                    startActivity(CommonWebActivity::class.java, bundle)
                    // Finishing right after startActivity closes the settings screen, so going
                    // back from the card page does not return here.
                    finish()
                }
            },
            lifecycleProvider
        )
    }

    /**
     * type: 100 个人头像  101 个人微信号
     * 文件上传
     */
    fun uploadFile(filePath: String, type: Int) {
        // type selects which field gets the result: 100 avatar, 101 WeChat code, 102 one company
        // picture, 103 company logo. Any other value is uploaded, but its result is ignored.
        FileApi().uploadFile(
            filePath,
            object :BaseObserver<UploadFileData>(context.get(), false){
                // Only the base failure handling runs; no field changes and showLoading is not
                // toggled.
                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                }

                override fun onSuccess(t: UploadFileData) {
                    when (type) {
                        100 -> {
                            // Stores a full path: the image root path is prepended unless the
                            // returned path already starts with it. With root R/ and path a.png
                            // the result is R/a.png, and R/a.png stays unchanged. When there is no
                            // account info or root path, the empty fallback prefix matches every
                            // string, so the raw path is kept.
                            userAvatar.set(
                                if (t.filePath.startsWith(
                                        UserSession.getInstanceLazy().getAccountInfo()?.getImageRootPath() ?: ""
                                    )
                                ) t.filePath else UserSession.getInstanceLazy()
                                    .getAccountInfo()?.getImageRootPath().toString() + t.filePath
                            )
                            // showLoading is flipped, not cleared, so its observers treat each
                            // change as the end of this upload.
                            showLoading.set(!showLoading.get()!!)
                        }
                        101 -> {
                            wechatCode.set(
                                if (t.filePath.startsWith(
                                        UserSession.getInstanceLazy().getAccountInfo()?.getImageRootPath() ?: ""
                                    )
                                ) t.filePath else UserSession.getInstanceLazy()
                                    .getAccountInfo()?.getImageRootPath().toString() + t.filePath
                            )
                            showLoading.set(!showLoading.get()!!)
                        }
                        102 -> {
                            //获取现有的数据
                            var needToRemovedList = companyUpLoadedImageUrl.value
                            var tempArray = ArrayList<String>()
                            // Empty entries are dropped while the existing list is copied.
                            needToRemovedList?.forEach {
                                if (it.isNotEmpty()) {
                                    tempArray.add(it)
                                }
                            }
                            var lastArray = arrayListOf<String>()
                            //添加自己
                            lastArray.add(t.filePath.replace(UserSession.getInstanceLazy().getAccountInfo()?.getImageRootPath() ?: "","",false))
                            if (tempArray.isNotEmpty()){
                                lastArray.addAll(tempArray)
                            }
                            //更新数据源
                            companyUpLoadedImageUrl.value = lastArray
                            //移除文件
                            if (companyNeedToUploadPic.size > 0) {
                                // companyNeedToUploadPic works as a count of pending uploads. Its
                                // head is removed on each success, whichever file finished, so the
                                // order in which uploads complete does not matter.
                                companyNeedToUploadPic.removeAt(0)
                            }
                            if (companyNeedToUploadPic.size == 0) {
                                // Loading is toggled once for the whole batch, when the pending
                                // list becomes empty.
                                showLoading.set(!showLoading.get()!!)
                            }
                        }
                        103 -> {
                            // Uses the same full-path rule as the avatar.
                            companyLogo.set(
                                if (t.filePath.startsWith(
                                        UserSession.getInstanceLazy().getAccountInfo()?.getImageRootPath() ?: ""
                                    )
                                ) t.filePath else UserSession.getInstanceLazy()
                                    .getAccountInfo()?.getImageRootPath().toString() + t.filePath
                            )
                            showLoading.set(!showLoading.get()!!)
                        }
                    }
                }

            },
            lifecycleProvider
        )
    }

    /**
     * 接收bean信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.CardCacheBeanEvent) {
        // A sticky subscription also delivers the last cache event posted before this subscriber
        // registered. The stored object is what cardSetAction passes on to the advanced settings.
        mBusinessCardCacheData.set(event.cache)
    }

    override fun onCreate() {
        super.onCreate()
        // Sets the toolbar title when the view model's onCreate runs, after the base setup.
        toolBarData.setTitleText("名片设置")
    }
}
