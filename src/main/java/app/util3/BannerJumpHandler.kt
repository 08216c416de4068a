/*
 * Routes banner taps and exposures to in-app screens, web pages and app-wide events, and decides
 * how a cloud-drive resource is opened or paid for. handleBannerJump reads skipType, urlType,
 * moduleJumpType and a few sub-type fields from BannerJumpBean, then starts an activity through
 * the view model, posts an EventBus event, or navigates by ARouter path. For resource-detail
 * banners, loadPushSource fetches the resource asynchronously, and PushSourceCallback passes the
 * result to handleResourceClick. That method compares the VIP flags, prices and payment status to
 * open the file, open a link in the browser, show a purchase dialog or prompt for membership.
 * Buying goes through requestWeChatPay, whose callback serializes the order response and hands it
 * to the pay launcher; user VIP status and the image root path are read from UserSession on every
 * call.
 */
package app.util3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import com.selrovia.zhdd.module.MainActivity
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.module.file.collecton.FileResourceTypeActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsActivity
import com.selrovia.zhdd.module.find.type.TypeLabelActivity
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.news.NewsActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity

import app.api.ResourceApi
import app.api.ZhddRepository
import app.dialog.MessageDialog
import app.exposure.ExposureReporter
import app.history.UserSession
import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import com.trello.rxlifecycle3.LifecycleProvider
import pay.launch.PayLauncher
import org.greenrobot.eventbus.EventBus

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds no fields; each call creates the repository, API and dialog instances it needs, so calls
 * share no state except what UserSession holds.
 */
object BannerJumpHandler {

    fun requestWeChatPay(
        resourceId: Int,
        payType: Int,
        mActivity: BaseMVVMActivity<*, *>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The order is created asynchronously under lifecycleProvider; the payment screen opens
        // only from WeChatPayCallback.onSuccess, after the order response arrives.
        ZhddRepository().createCourseOrder(resourceId, payType, WeChatPayCallback(mActivity), lifecycleProvider)
    }

    /**
     * 查看个人名片
     */
    private fun onBusinessCardClick(mViewModel: BaseViewModel?, view: View) {
        // Does nothing when mViewModel is null, like every other view-model-driven navigation in
        // this object.
        mViewModel?.startActivity(BusinessCardActivity::class.java)
    }

    /**
     * 打开浏览器
     */
    private fun openResourceUrl(
        sourceData: ResourceBean,
        mActivity: BaseMVVMActivity<*, *>,
        view: View
    ) {
        // The download is recorded before the link is opened, so it counts even if the user then
        // backs out of the browser.
        ResourceApi().recordDownload(sourceData.id)
        sourceData.url?.let { ToastUtils.showDownloadTip(it) }
        val uri = Uri.parse(sourceData.url)
        // ACTION_VIEW lets the system choose an app for the link, usually a browser, rather than
        // opening it inside this app.
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * 去开通会员
     */
    private fun onGuideVipClick(mViewModel: BaseViewModel?, view: View) {
        mViewModel?.startActivity(GuideVipActivity::class.java)
    }

    /**
     * 立即购买
     */
    private fun onBuyResourceClick(
        sourceData: ResourceBean,
        mActivity: BaseMVVMActivity<*, *>,
        lifecycleProvider: LifecycleProvider<*>,
        view: View
    ) {
        // Uses the same order path as requestWeChatPay with a fixed payType of 3 and the resource
        // id as the order target.
        requestWeChatPay(sourceData.id, 3, mActivity, lifecycleProvider)
    }

    /**
     * 顶部banner跳转
     *
     * @param mViewModel BaseViewModel?
     * @param context FragmentActivity
     * @param ban BannerJumpBean
     * @param isClick Boolean
     */
    fun handleBannerJump(
        mViewModel: BaseViewModel?,
        context: FragmentActivity,
        ban: BannerJumpBean,
        isClick: Boolean = false
    ) {
        // Only non-click calls send the exposure report, keyed "4-4" with the banner id as a
        // string; callers that omit isClick therefore report an exposure and also navigate.
        if (!isClick) {
            ExposureReporter.uploadByType("4-4", "" + ban.id)
        }
        // skipType 0 routes to app modules by urlType and then moduleJumpType; skipType 1 routes
        // by substrings of the URL. None of the nested when blocks has an else, so any unlisted
        // code is silently ignored.
        when (ban.skipType) {
            0 -> {
                when (ban.urlType) {
                    1 -> {//知道
                        when (ban.moduleJumpType) {//跳转内容类型 1=搜索文字 2文章列表
                            0 -> { // 全部 -- 跳转知道
                                // Opens the news screen with no extras, unlike moduleJumpType 2,
                                // which passes a label id.
                                mViewModel?.startActivity(NewsActivity::class.java)
                            }
                            1 -> { // 搜索文字
                                val bundle = Bundle()
                                bundle.putString(
                                    "TEXT_PARAMS",
                                    "${ban.url.toIntOrNull() ?: 0}"
                                )
                                bundle.putInt("TEXT_TYPE", 2)
                                mViewModel?.startActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
                            }
                            2 -> { // 文章列表
                                val bundle = Bundle()
                                bundle.putInt(
                                    "LABELS_ID",
                                    ban.url.toIntOrNull() ?: 0
                                )
                                mViewModel?.startActivity(NewsActivity::class.java, bundle)
                            }

                        }
                    }
                    2 -> {//课程
                        when (ban.moduleJumpType) {
                            0 -> { // 全部
                                // Switches the home page by posting an event rather than starting
                                // a screen, and it does not finish the current activity.
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(1))
                            }
                            1 -> {
                                // Course types 1 and 2 share one detail screen with sharing
                                // enabled; any other courseType does nothing.
                                when (ban.courseType) {//课程类型：1=免费课程，2=付费课程，3=内训课
                                    1, 2 -> {//免费 2=付费
                                        val bundle = Bundle()
                                        bundle.putInt(
                                            "COURSE_ID",
                                            ban.url.toIntOrNull() ?: 0
                                        )
                                        bundle.putBoolean("COURSE_CAN_SHARE", true)
                                        mViewModel?.startActivity(
                                            CourserDetailsV2Activity::class.java,
                                            bundle
                                        )
                                    }
                                    3 -> {//内训课
                                        // The url is passed through as a raw string; it is not
                                        // parsed to a number as the other course ids are.
                                        LiveRoomNavigator.openLiveCourseDetails(ban.url)
                                    }
                                }
                            }
                            2 -> { // 切换课程页
                                EventBus.getDefault().post(Event.CourserHomeChangePageEvent(ban.url))
                                // Finishes the current screen after posting unless it is a
                                // MainActivity, so the main screen itself is never closed here.
                                if (context !is MainActivity) {
                                    context.finish()
                                }
                            }
                        }
                    }
                    3 -> {//找资料
                        when (ban.moduleJumpType) {//跳转内容类型 0全部 1 资料列表-资料名字 2asr搜索 3类型标签
                            0 -> { // 全部
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(0))
                            }
                            1 -> { // 资料列表-资料名字
                                when (ban.materialType) {//跳转内容类型 0海报 1视频 2文章 3资料
                                    0 -> { // 海报分享
                                        val percentComplete = UserSession.getInstanceLazy().accountInfo?.userZddPercentComplete ?: 0.0
                                        // This compares
                                        // userZddPercentComplete against 0.60. With no account
                                        // info the value is 0.0, so the prompt to complete the
                                        // business card is shown.
                                        if (percentComplete >= 0.60) {
                                            val bundle = Bundle()
                                            // The poster image comes from potsImage and the
                                            // content id is the raw url string.
                                            bundle.putString("POST_URL", ban.potsImage)
                                            bundle.putString("POST_CONTENT_ID", ban.url)
                                            mViewModel?.startActivity(PostShareActivity::class.java, bundle)
                                        } else {
                                            // Confirming opens the business card screen through
                                            // onBusinessCardClick, with the same mViewModel passed
                                            // in here.
                                            MessageDialog(context).show(
                                                "温馨提示",
                                                "请完善您的个人名片",
                                            ).setConfirmButton("去完善", listener = {
                                                onBusinessCardClick(mViewModel, it)
                                            }).setCancelButton("取消")
                                        }
                                    }
                                    2 -> { // 搜索文章-资料名字
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "TEXT_PARAMS",
                                            ban.url
                                        )
                                        bundle.putInt(
                                            "TEXT_TYPE",
                                            1
                                        )
                                        mViewModel?.startActivity(
                                            ArticlesAndNewsDetailsActivity::class.java,
                                            bundle
                                        )
                                    }
                                    3 -> { // 资料详情
                                        val bundle = Bundle()
                                        bundle.putInt(
                                            "ARTICLES_ID",
                                            ban.url.toIntOrNull() ?: 0
                                        )
                                        mViewModel?.startActivity(
                                            DataPackageDetailsActivity::class.java,
                                            bundle
                                        )
                                    }
                                    1 -> { // 视频播放
                                        // getFileType reports unrecognised files as "unknow", and
                                        // only other types are played; for an unknown type a toast
                                        // is shown instead.
                                        val type = ToastUtils.getFileType(ban.materialVideoUrl)
                                        if (type != "unknow") {
                                            val info = UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                            // materialVideoUrl is a relative path that is joined
                                            // to the account's image root path before playback.
                                            val path = info + ban.materialVideoUrl

                                            val vodeoBean = SimpleVideoBean(path, "")
                                            val bundle = Bundle()
                                            bundle.putSerializable(
                                                "SIMPLE_VIDEO",
                                                vodeoBean
                                            )
                                            mViewModel?.startActivity(
                                                SimpleVideoV2Activity::class.java,
                                                bundle
                                            )

                                        } else {
                                            ToastUtils.showToast("未知视频类型")
                                        }
                                    }
                                }
                            }
                            2 -> { // asr搜索
                                // A non-numeric url sends 0 here, whereas the cloud-drive search
                                // branch below sends -1 for the same input.
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(0, ban.url?.toIntOrNull() ?: 0))
                                if (context !is MainActivity) {
                                    context.finish()
                                }
                            }
                            3 -> { // 类型标签
                                val bundle = Bundle()
                                // Unlike most ids here, RESOURCE_ID is passed as the raw url
                                // string without parsing.
                                bundle.putString("RESOURCE_ID", ban.url)
                                mViewModel?.startActivity(TypeLabelActivity::class.java, bundle)
                            }
                        }
                    }
                    4 -> { // 搜云盘
                        when (ban.moduleJumpType) {//			1=资源详情 2=asr搜索
                            0 -> {//知识集合
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(4))
                            }
                            1 -> { // 资源详情
                                // Nothing happens when mViewModel or its lifecycleProvider is
                                // null, because loadPushSource needs the provider to bind the
                                // request.
                                val provider = mViewModel?.lifecycleProvider
                                if (provider != null) {
                                    // context must be a BaseMVVMActivity here, or the cast throws
                                    // a ClassCastException before any request is made.
                                    loadPushSource(ban.url, context as BaseMVVMActivity<*, *>, mViewModel, provider)
                                }
                            }
                            2 -> { // asr搜索
                                // Example: url "12" posts page 4 with 12; url "" posts page 4 with
                                // -1.
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(4, ban.url.toIntOrNull() ?: -1))
                                if (context !is MainActivity) {
                                    context.finish()
                                }
                            }
                            3 -> {//知识分类
                                // The label bean gets an empty first argument and the banner url
                                // as its second.
                                val bean = LabelBean("", ban.url)
                                val bundle = Bundle()
                                bundle.putSerializable("COLLECTION_KAY", bean)
                                mViewModel?.startActivity(FileResourceTypeActivity::class.java, bundle)

                            }
                        }
                    }
                    5 -> {//专家
                        when (ban.moduleJumpType) {
                            0 -> { // 全部
                                val bundle = Bundle()
                                // Branches 0 and 2 open the same hosted fragment; branch 2 only
                                // adds SELECTED_LIABLE parsed from the url.
                                bundle.putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT")
                                mViewModel?.startActivity(FragmentHostActivity::class.java, bundle)
                            }
                            1 -> {
                                //专家详情
                                val bundle = Bundle()
                                bundle.putInt("EXPERT_ID", ban.url.toIntOrNull() ?: 0)
                                mViewModel?.startActivity(ExpertDetailsActivity::class.java, bundle)
                            }
                            2 -> { // 搜索专家
                                val bundle = Bundle()
                                bundle.putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT")
                                bundle.putInt("SELECTED_LIABLE", ban.url.toIntOrNull() ?: 0)
                                mViewModel?.startActivity(FragmentHostActivity::class.java, bundle)
                            }
                        }
                    }
                    6 -> {//圈子
                        when (ban.moduleJumpType) {
                            0 -> { // 全部
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(3))
                                // Like the course and search switches, this posts the event and
                                // finishes every screen except a MainActivity.
                                if (context !is MainActivity) {
                                    context.finish()
                                }
                            }
                            1 -> {
                                //圈子详情
                                val bundle = Bundle()
                                // url is read with a safe call here; a null or non-numeric url
                                // gives group id 0.
                                bundle.putInt("CIRCLE_GROUP_ID", ban.url?.toIntOrNull() ?: 0)
                                mViewModel?.startActivity(GroupDetailsActivity::class.java, bundle)
                            }
                        }
                    }
                    7 -> {//活动
                        when (ban.moduleJumpType) {
                            0 -> { // 全部
                                EventBus.getDefault().post(Event.HomePageChangePageEvent(2))
                            }
                            1 -> {
                                //活动详情
                                val bundle = Bundle()
                                bundle.putInt("EVENT_ID", ban.url.toIntOrNull() ?: 0)
                                // EVENT_MANAGE is always false from a banner, so the details
                                // screen gets the same flag on every banner jump.
                                bundle.putBoolean("EVENT_MANAGE", false)
                                mViewModel?.startActivity(EventDetailsActivity::class.java, bundle)
                            }
                        }
                    }

                }
            }
            1 -> {
                // The substring checks run in order and the first match wins; example:
                // ".../pages/goods/goodsDetails?id=8" fails the first two checks and opens goods
                // 8.
                if (ban.url.contains("businessSchool/introduce")){
                    // The banner url itself is not used; the page address comes from
                    // ZddUrlBuilder.introduceUrl(), and the web bean gets false where the
                    // external-link fallback gets true.
                    val url = ZddUrlBuilder.introduceUrl()
                    val commonWebBean = CommonWebBean("云学堂介绍", url, false)
                    val bundle = Bundle()
                    bundle.putSerializable("COMMONBEAN", commonWebBean)
                    mViewModel?.startActivity(CommonWebActivity::class.java, bundle)
                }
                else if (ban.url.contains("pages/appPage/vipCard/index?")){
                    // The id is trimmed and any "\t\t" run inside it is removed before parsing, so
                    // "12\t\t3" parses to 123 and a missing id gives 0.
                    val idStr: String? = extractUrlParam(ban.url,"id")?.trim()?.replace("\t\t","")
                    Bundle().putInt("MEMBER_CARD_ID", 1)
                    // This route goes through ARouter by path, so it runs even when mViewModel is
                    // null, unlike the other branches.
                    ARouter.getInstance()
                        .build("/app/activity/TemporaryVipActivity")
                        .withInt("MEMBER_CARD_ID",idStr?.toIntOrNull() ?: 0)
                        .navigation()
                } else if(ban.url.contains("pages/goods/goodsDetails")){
                    // This id is neither trimmed nor cleaned, so "id=12 " fails toIntOrNull and
                    // SHOP_PRODUCT_ID becomes 0.
                    val idStr : String? = extractUrlParam(ban.url,"id")
                    val bundle = Bundle()
                    bundle.putInt("SHOP_PRODUCT_ID", idStr?.toIntOrNull() ?: 0)
                    mViewModel?.startActivity(GoodsDetailsActivity::class.java, bundle)
                }
                else {
                    // Any other URL opens in the shared web screen titled as an external link.
                    val bean = CommonWebBean("外部链接", ban.url, true)
                    val bundle = Bundle()
                    bundle.putSerializable("COMMONBEAN", bean)
                    mViewModel?.startActivity(CommonWebActivity::class.java, bundle)
                }
            }
        }
    }

    //从文本中提取参数值的正则表达式方法
    fun extractUrlParam(urlStr : String?,parameter : String) : String? {
        // Matches only when parameter comes directly after "?" and captures up to the next "&";
        // example: "a?id=12&x=1" gives "12", but "a?x=1&id=12" gives null.
        val regex = "\\?$parameter=([^&]+)"
        val pattern = Pattern.compile(regex)
        // A null urlStr becomes the text "null", which has no "?", so the method returns null.
        val matcher : Matcher = pattern.matcher(urlStr.toString())
        return if (matcher.find()) matcher.group(1) else null
    }

    fun loadPushSource(
        id: String,
        mActivity: BaseMVVMActivity<*, *>,
        mViewModel: BaseViewModel?,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The detail request is bound to lifecycleProvider, and handleResourceClick runs only from
        // the callback's onSuccess.
        ResourceApi().getResourceDetail(
            id,
            PushSourceCallback(mActivity, mViewModel, lifecycleProvider),
            lifecycleProvider
        )
    }

    /**
     * Keeps the activity, view model and provider from loadPushSource so the response can be
     * routed into handleResourceClick.
     */
    class PushSourceCallback(
        private val mActivity: BaseMVVMActivity<*, *>,
        private val mViewModel: BaseViewModel?,
        private val lifecycleProvider: LifecycleProvider<*>
    ) : BaseObserver<PushSourceData>() {
        override fun onSuccess(t: PushSourceData) {
            handleResourceClick(t, mActivity, mViewModel, lifecycleProvider)
        }
    }

    fun openOnlineFile(mViewModel: BaseViewModel?, sourceData: ResourceBean) {
        val bundle = Bundle()
        val commonOnLineFileBean = CommonOnLineFileBean()
        // A url containing "http" anywhere is used as is; otherwise it is relative, e.g.
        // "docs/a.pdf" is joined to the account's image root path.
        commonOnLineFileBean.url = if (sourceData.url.contains("http")) sourceData.url else
            UserSession.getInstanceLazy().accountInfo?.imageRootPath + sourceData.url
        commonOnLineFileBean.fileName = sourceData.name
        // Sharing is allowed only when isDownload is exactly 1; any other value disables it.
        commonOnLineFileBean.canShare = sourceData.isDownload == 1
        commonOnLineFileBean.resourceFileId = sourceData.id
        bundle.putSerializable("ONLINE_FILE", commonOnLineFileBean)
        mViewModel?.startActivity(FileOnlineActivity::class.java, bundle)
    }

    /**
     * 资料付费弹窗
     *
     * @param sourceData ResourceBean
     */
    fun showPurchaseDialog(
        sourceData: ResourceBean,
        mActivity: BaseMVVMActivity<*, *>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val accountInfo = UserSession.getInstanceLazy().accountInfo
        // No account or no user counts as non-VIP (0), so such users see the ordinary price in the
        // message.
        val isVip = accountInfo?.user?.isvip ?: 0
        MessageDialog(mActivity)
            .show(
                "温馨提示",
                "查看《${sourceData.name}》需要先支付¥${if (isVip > 0) sourceData.vipPrice else sourceData.ordinaryPrice}才能查看文件"
            )
            .setConfirmButton("购买", listener = {
                onBuyResourceClick(
                    sourceData,
                    mActivity,
                    lifecycleProvider,
                    it
                )
            })
            .setCancelButton("取消", listener = { onCancelClick(it) })
    }

    private fun onCancelClick(view: View) {

    }

    /**
     * 处理云盘点击跳转
     *
     * @param soursData PushSourceData
     * @param mViewModel BaseViewModel?
     */
    fun handleResourceClick(
        soursData: PushSourceData,
        mActivity: BaseMVVMActivity<*, *>,
        mViewModel: BaseViewModel?,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // When the response has no ziYuan resource, nothing is shown or opened.
        val sourceData = soursData.ziYuan
        sourceData?.let {
            // The file type is computed once and used only by the zip/rar check in the VIP branch.
            val type = ToastUtils.getFileType(it.url)
            // VIP-only resources are decided by the user's VIP flag; other resources by price.
            // Example: ordinaryPrice 10, vipPrice 0 opens for a VIP user and, for others, opens
            // only if isPayment is 1. A non-VIP resource with ordinaryPrice 0 and vipPrice above 0
            // matches no branch and nothing happens.
            if ((sourceData.isvip ?: 0) > 0) {
                if ((UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) > 0) { // 是会员
                    // A VIP user still has to pay when the resource has a VIP price and isPayment
                    // is 0; otherwise archives go to the browser and other files open in the
                    // viewer.
                    if (sourceData.vipPrice > 0 && sourceData.isPayment == 0) {
                        showPurchaseDialog(sourceData, mActivity, lifecycleProvider)
                    } else if (type.contains("zip") || type.contains("rar")) {
                        // zip and rar archives are not shown in the in-app viewer; after
                        // confirmation the URL is handed to the browser through openResourceUrl.
                        MessageDialog(mActivity)
                            .show(
                                "温馨提示",
                                "已经复制下载链接,请在浏览器中打开"
                            )
                            .setCancelButton("取消")
                            .setConfirmButton("确定", listener = {
                                openResourceUrl(
                                    sourceData,
                                    mActivity,
                                    it
                                )
                            })
                    } else {
                        openOnlineFile(mViewModel, sourceData)
                    }
                } else {
                    // For non-VIP users the text depends only on whether vipPrice is above 0, and
                    // both versions lead to the membership screen on confirm.
                    val message = if (sourceData.vipPrice > 0) {
                        "该资料只支持会员购买，开通会员才支持购买获取该资料"
                    } else {
                        "该资料只支持会员使用，开通会员即可获取该资料"
                    }

                    MessageDialog(mActivity).show(
                        "提示",
                        message
                    ).setCancelButton("取消")
                        .setConfirmButton("去开通", listener = {
                            onGuideVipClick(
                                mViewModel,
                                it
                            )
                        })
                }
            } else if (sourceData.ordinaryPrice == 0.0 && sourceData.vipPrice == 0.0) {
                openOnlineFile(mViewModel, sourceData)
            } else if (sourceData.ordinaryPrice > 0 && sourceData.vipPrice == 0.0) {
                if ((UserSession.getInstanceLazy().accountInfo?.user?.isvip
                        ?: 0) > 0
                ) { // 是会员
                    openOnlineFile(mViewModel, sourceData)
                } else { // 不是会员
                    if (sourceData.isPayment == 1) {
                        openOnlineFile(mViewModel, sourceData)
                    } else {
                        showPurchaseDialog(sourceData, mActivity, lifecycleProvider)
                    }
                }
            } else if (sourceData.ordinaryPrice > 0 && sourceData.vipPrice > 0) {
                // When both prices are set, access depends only on isPayment being 1, whatever the
                // user's VIP status.
                if (sourceData.isPayment == 1) {
                    openOnlineFile(mViewModel, sourceData)
                } else {
                    showPurchaseDialog(sourceData, mActivity, lifecycleProvider)
                }
            }
        }
    }

    /**
     * Holds the activity from requestWeChatPay so the payment launch can run on it when the order
     * response arrives.
     */
    class WeChatPayCallback(private val activity: BaseMVVMActivity<*, *>) :
        BaseObserver<WeChatPayBean>() {
        override fun onSuccess(t: WeChatPayBean) {
            // The whole order response is serialized with Gson, so the JSON keys passed on are
            // WeChatPayBean's serialized field names.
            val map = Gson().toJson(t)
            PayLauncher.payWeixin(activity, map)
        }
    }
}
