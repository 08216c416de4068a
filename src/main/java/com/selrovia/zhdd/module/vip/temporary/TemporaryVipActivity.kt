/*
 * Shows a temporary membership card and lets the user buy or share it. initData reports an
 * exposure and asks the view model for the card's details by memberCardId. initViewObservable
 * reacts to the view model's observable fields: memberData loads the detail image, and buyTempVip
 * starts a paid or zero-price order or sends members to the guide screen. wxPayData hands order
 * data to WeChat pay, zeroWxPayment confirms the purchase and refreshes the user, and shareTempVip
 * opens a share menu. Each callback reads the card from viewModel.memberData at the moment it
 * fires.
 */
package com.selrovia.zhdd.module.vip.temporary

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRouterActivity
import com.selrovia.zhdd.databinding.TemporaryVipBinding
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.model.vo.bean.kt.MemberCardDetails
import com.selrovia.zhdd.module.common.CommonPosterActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.exposure.ExposureReporter
import pay.launch.PayLauncher
import app.history.UserSession
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util2.DisplayUtil
import app.model.ToastUtils

@Route(path = "/app/activity/TemporaryVipActivity")
class TemporaryVipActivity : BaseRouterActivity<TemporaryVipBinding, TemporaryVipViewModel>() {

    /**
     * Read from the launching intent's "MEMBER_CARD_ID" int extra. It stays 0 when the extra is
     * missing, and that 0 is then used for both the exposure report and the details request.
     */
    @Autowired(name = "MEMBER_CARD_ID")
    @JvmField var memberCardId: Int = 0

    override fun initViewObservable() {
        super.initViewObservable()
        // Callbacks are registered only when the view model exists, so with a null view model the
        // screen reacts to none of these fields.
        viewModel?.let {viewModel ->
            viewModel.buyTempVip.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The cast is to a nullable type, so an unset memberData gives null rather
                    // than throwing, and each use below falls back with ?:.
                    val memberData = (viewModel.memberData.get() as MemberCardDetails?)

                    // True only when a logged-in user has isvip == 0. A missing account or user
                    // gives false and so takes the guide branch.
                    val isVipLevel = UserSession.getInstanceLazy().accountInfo?.user?.run {
                        this.isvip == 0
                    } ?: false
                    if (isVipLevel) {
                        // A null memberData also lands here, since null != 0.0, and then orders
                        // with price 0.01 and id 0. A card priced exactly 0.0 takes the zero-price
                        // order instead.
                        if (memberData?.memberPrice != 0.0) {
                            this@TemporaryVipActivity.viewModel?.createTempVipOrder(memberData?.memberPrice ?: 0.01, memberData?.id ?: 0)
                        } else {
                            this@TemporaryVipActivity.viewModel?.createZeroWxMemberCardOrder(memberData?.id ?: 0)
                        }
                    } else {
                        // isvip 1 maps to SELECT_INDEX 0, and isvip 2 or 3 maps to SELECT_INDEX 1.
                        // Any other value, or a missing user, opens the guide without
                        // SELECT_INDEX.
                        val bundle = Bundle()
                        UserSession.getInstanceLazy().accountInfo?.user?.run {
                            if (this.isvip == 1) {
                                bundle.putInt("SELECT_INDEX", 0)
                            } else if (this.isvip == 2) {
                                bundle.putInt("SELECT_INDEX", 1)
                            }else if (this.isvip == 3) {
                                bundle.putInt("SELECT_INDEX", 1)
                            }
                        }
                        viewModel.startActivity(GuideVipActivity::class.java, bundle)
                    }
                }
            })
            // Each emitted payment object is serialized to JSON with Gson and passed to
            // PayLauncher.payWeixin. The observer follows this activity's lifecycle.
            viewModel.wxPayData.observe(this) {
               var json = Gson().toJson(it)
                PayLauncher.payWeixin(this, json)
            }
            viewModel.zeroWxPayment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Runs on any change of zeroWxPayment: it shows a confirmation toast and
                    // reloads the user's info.
                    ToastUtils.showToast("您已开通会员")
                    this@TemporaryVipActivity.viewModel?.getUserInfo()
                }
            })
            viewModel.memberData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val memberData = (viewModel.memberData.get() as MemberCardDetails?)
                    // The URL is plain concatenation of imageRootPath and memberDetailView, so a
                    // null part is appended as the text "null".
                    Glide.with(this@TemporaryVipActivity).asBitmap()
                        .load(ToastUtils.resolveUrl(StringBuilder()
                        .append(UserSession.getInstanceLazy().accountInfo?.imageRootPath)
                        .append(memberData?.memberDetailView).toString()))
                        .into(object : SimpleTarget<Bitmap>(){
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Sets the icon's width to the first value of
                                // DisplayUtil.getScreenSize, with wrapped height, before showing
                                // the bitmap.
                                binding.icon.layoutParams = LinearLayout.LayoutParams(
                                    DisplayUtil.getScreenSize(this@TemporaryVipActivity)[0],
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                binding.icon.setImageBitmap(resource)
                            }
                        })
                }
            })
            viewModel.shareTempVip.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val memberData = (viewModel.memberData.get() as MemberCardDetails?)
                    // The menu always holds the WeChat and copy-link entries, and holds the poster
                    // entry only when memberPoster is non-empty. It therefore has two or three
                    // items, and the click positions shift to match.
                    val templates: ArrayList<LocalImageConteBean> = ArrayList()
                    templates.add(LocalImageConteBean("分享至微信", R.drawable.ic_wx))
                    if (memberData?.memberPoster?.isNotEmpty() == true) {
                        templates.add(LocalImageConteBean("生成海报", R.drawable.ic_create_post))
                    }
                    templates.add(LocalImageConteBean("复制链接", R.drawable.ic_copy_link))
                    CommonWebBottomPopup(this@TemporaryVipActivity, templates.size, templates, object :
                        CommonWebBottomPopup.ItemClickListener{
                        override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {
                            when(position){
                                // Position 0 is always the WeChat share. It uses the card URL
                                // built from the card id, cardName as both title and description,
                                // and imageRootPath plus memberPoster as the image.
                                0 -> ShareHelper.shareWebToWeixin(
                                    ZddUrlBuilder.vipCardUrl(memberData?.id ?: 0),
                                    memberData?.cardName ?: "",
                                    memberData?.cardName ?: "",
                                    StringBuilder().append(UserSession.getInstanceLazy().accountInfo?.imageRootPath)
                                        .append(memberData?.memberPoster).toString(),
                                    this@TemporaryVipActivity,
                                    object : UMShareListener{
                                        // All four share callbacks are empty, so the outcome of
                                        // the share is never shown to the user.
                                        override fun onStart(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onResult(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }
                                    })
                                1 ->{
                                    // Without a poster entry, the second item is the copy-link one
                                    if (templates.size!=2) {
                                        // The poster screen receives memberPoster as stored,
                                        // without imageRootPath in front, together with the card
                                        // URL and a fixed title.
                                        var imageUrl = memberData?.memberPoster
                                        var shareLink =
                                            ZddUrlBuilder.vipCardUrl(memberData?.id ?: 0)
                                        val bundle = Bundle().apply {
                                            putString("POST_IMAGE_URL", imageUrl)
                                            putString("POST_URL", shareLink)
                                            putString("POST_TITLE", "分享海报 ")
                                        }
                                        viewModel.startActivity(
                                            CommonPosterActivity::class.java,
                                            bundle
                                        )
                                    }else{
                                        ToastUtils.copyToClipboard(ZddUrlBuilder.vipCardUrl(memberData?.id ?: 0))
                                        ToastUtils.showToast("已复制")
                                    }
                                }
                                // Reachable only with three items, where position 2 is copy-link.
                                2 ->{
                                    ToastUtils.copyToClipboard(ZddUrlBuilder.vipCardUrl(memberData?.id ?: 0))
                                    ToastUtils.showToast("已复制")
                                }
                            }
                        }

                    }).showPopupWindow()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Sends the exposure report with type "6-4" and the card id as text, for example "12" for
        // card 12, before any data loads.
        ExposureReporter.uploadByType("6-4", "$memberCardId")
        viewModel?.run {
            // Seeds the view model with the cached account info, then requests the details for
            // memberCardId.
            userData?.set(UserSession.getInstanceLazy().accountInfo)
            memberCardDetails(memberCardId)
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_temporary_vip
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object

}
