/*
 * Shows the enterprise VIP offer and drives its purchase. On the first lazy load it picks a config
 * type and button labels from the signed-in user's isvip level, then asks CompanyVipViewModel for
 * that config. The callbacks registered in initViewObservable react to the view model: a new
 * config fills the banner, price and title, and a change of showOpenPersonalVip opens a payment
 * popup built from that config. The popup's pay choice goes back to the view model as a WeChat
 * order, whose result returns through wxPayData to PayLauncher.
 */
package com.selrovia.zhdd.module.vip.lead

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CompanyVipBinding
import com.selrovia.zhdd.model.vo.bean.OpenVipParamsBean
import com.selrovia.zhdd.widget.vip.OpenPersonalVipBottomPopup
import app.util3.DateUtils
import app.util3.NumberUtils
import pay.launch.PayLauncher
import app.history.UserSession
import app.util2.DisplayUtil
import app.model.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Binds fragment_company_vip to CompanyVipViewModel through the viewModel binding variable; the
 * binding and view model objects themselves come from LazyFragment.
 */
class CompanyVipFragment :
    LazyFragment<CompanyVipBinding, CompanyVipViewModel>() {

    companion object {
        fun newInstance(): CompanyVipFragment {
            return CompanyVipFragment()
        }
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_company_vip
    }

    override fun initData() {
    }

    override fun getVariableId(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    /**
     * ObservableField callbacks fire only on later changes and never replay the current value.
     * wxPayData is LiveData, so it delivers its latest value to this observer once the fragment is
     * started.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            it.aliPayData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // alibody is read from the field at the moment of the change and may be null
                    // if the field holds no value.
                    PayLauncher.payAlipay(requireActivity(),it.aliPayData.get()?.alibody)
                }
            })
            it.wxPayData.observe(this, { bean ->
                val toJson = Gson().toJson(bean)
                PayLauncher.payWeixin(requireActivity(),toJson)
            })
            it.vipConfigBean.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = it.vipConfigBean.get()
                    // The path is the account's imageRootPath followed by childDescriptionPicture
                    // when isvip is 3, or by descriptionPicture otherwise. A null part is written
                    // into the template as the text null.
                    Glide.with(requireActivity()).asBitmap()
                        .load(ToastUtils.buildImageUrl("${UserSession.getInstance().accountInfo?.imageRootPath}${if (UserSession.getInstance().accountInfo?.user?.isvip == 3)
                            bean?.childDescriptionPicture else bean?.descriptionPicture}"))
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Width is the first entry of getScreenSize and height is -2,
                                // which is WRAP_CONTENT, so the bitmap spans the screen width and
                                // keeps its own height.
                                binding.vipIcon.layoutParams = LinearLayout.LayoutParams(
                                    DisplayUtil
                                        .getScreenSize(requireActivity())[0], -2
                                )
                                binding.vipIcon.setImageBitmap(resource)
                            }

                        })

                    // A missing config or price is shown as 0.0, formatted by doubleToString.
                    binding.priceText.text =  NumberUtils.doubleToString(bean?.price?:0.00)

                    // Uses the same cases as openType below. isvip 1 gets the upgrade label, and
                    // isvip 2 gets the renewal label. Any other level gets the renewal label when
                    // isSeven is positive and the open label when it is not. For example, isvip 0
                    // with isSeven 3 shows the renewal label.
                    when (UserSession.getInstance().accountInfo?.user?.isvip) {
                        1 -> binding.titleText.text = "立即升级"
                        2 -> binding.titleText.text = "立即续费"
                        else -> binding.titleText.text = if (bean?.isSeven?:0 > 0) "立即续费" else "立即开通"
                    }
                }

            })
            it.showOpenPersonalVip.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                // Runs on every change of the flag, whether it became true or false, so each
                // toggle opens a new popup.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = it.vipConfigBean.get()
                    val param = OpenVipParamsBean()
                    // A price of exactly 0.0 is sent as 0.01, and a missing price is sent as 0.0.
                    // For example, 0.0 becomes 0.01 and 199.0 stays 199.0.
                    param.money = if (bean?.price == 0.0) 0.01 else bean?.price ?: 0.0
                    param.enterprisePrice = bean?.enterprisePrice?:0.0
                    param.subaccountQuantity = bean?.subaccountQuantity?:0
                    param.subaccountPrice = bean?.subaccountPrice?:0.00
                    // isvip 1 gives 5 and isvip 2 gives 4. Any other level gives 4 when isSeven is
                    // positive and 3 when it is not, so the popup's type always matches the title
                    // shown.
                    param.openType = when(UserSession.getInstance().accountInfo?.user?.isvip){
                        1 -> 5
                        2 ->4
                        else -> if (bean?.isSeven?:0 > 0) 4 else 3
                    }
                    // Both times are formatted as yyyy/MM/dd and joined by a hyphen into one
                    // duration string.
                    param.vipDuration = "${DateUtils.formatTimeString(bean?.startTime?:"","yyyy/MM/dd")}-${ DateUtils.formatTimeString(bean?.endTime?:"","yyyy/MM/dd")}"
                    OpenPersonalVipBottomPopup(requireActivity(),param, object : OpenPersonalVipBottomPopup.OpenVipCallback {
                        override fun pay(type: Int, money: Double) {
                            // The popup's chosen type and amount become a WeChat order, whose
                            // result comes back through wxPayData to the observer above.
                            viewModel?.createWxVipOrder(type, money)
                        }

                        override fun dial(phone: String) {
                            // The dialer opens only after CALL_PHONE is granted, and a denial
                            // shows a toast instead. The phone string is parsed as a URI
                            // unchanged, so any tel scheme must already be in it.
                            RxPermissions(requireActivity())
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe { aBoolean ->
                                    if (aBoolean) {
                                        val uri = Uri.parse(phone)
                                        val intent = Intent(Intent.ACTION_DIAL, uri)
                                        startActivity(intent)
                                    } else {
                                        ToastUtils.showToast("未授予拨打电话权限")
                                    }
                                }
                        }
                    }).showPopupWindow()
                }

            })
        }
    }

    /**
     * Only the first lazy load sets labels and requests a config, always with activeCode 0. isvip
     * 1 asks for type 2 and isvip 2 asks for type 3. Any other level, including null, asks for
     * type 1. The titles set here are replaced when the config arrives.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad){
            when (UserSession.getInstance().accountInfo?.user?.isvip) {
                1 -> {
                    binding.subtitleText.text = "元"
                    viewModel?.currentTypeToVIPConfig(2,0)
                    binding.titleText.text = "立即升级"
                }
                2 ->{
                    binding.subtitleText.text = "元/年"
                    viewModel?.currentTypeToVIPConfig(3,0)
                    binding.titleText.text = "立即续费"
                }
                else -> {
                    binding.subtitleText.text = "元/年"
                    binding.titleText.text = "立即开通"
                    viewModel?.currentTypeToVIPConfig(1,0)
                }
            }
            // isvip 3 hides vipLayout. It is also the level that loads the child picture and that
            // openPersonalVipAction refuses.
            binding.vipLayout.visibility = if (UserSession.getInstance().accountInfo?.user?.isvip == 3)
            View.GONE else View.VISIBLE
        }
    }

}
