/*
 * Runs the personal VIP purchase screen by reacting to observable state in PersonalVipViewModel.
 * On the first lazy load it sets the button title from the user's isvip value and requests the VIP
 * config. When the config arrives, the description image and price are shown. Tapping the open
 * action flips showOpenPersonalVip, and the fragment answers by checking the account type and then
 * either opening a payment popup or showing a toast. The popup's pay choice creates an order whose
 * WeChat result, like any Alipay data, is handed to PayLauncher. The callbacks only see changes
 * made after initViewObservable registers them.
 */
package com.selrovia.zhdd.module.vip.lead

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.Observable
import app.util2.DisplayUtil
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import pay.launch.PayLauncher
import app.history.UserSession
import app.util3.DateUtils
import app.util3.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.PersonalVipBinding
import com.selrovia.zhdd.model.vo.bean.OpenVipParamsBean
import com.selrovia.zhdd.widget.vip.OpenPersonalVipBottomPopup

//个人vip会员开通页面
class PersonalVipFragment : LazyFragment<PersonalVipBinding, PersonalVipViewModel>() {

    companion object {
        fun newInstance() = PersonalVipFragment()
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_personal_vip
    }

    //数据绑定变量 id
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            //获取个人版会员描述
            vipConfigBean.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                // Fires whenever vipConfigBean is set to a new value, so a later config reload
                // refreshes both the image and the price text.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    vipConfigBean.get().apply {

                        Glide.with(this@PersonalVipFragment)
                            .asBitmap()
                            .load(
                                ToastUtils.buildImageUrl(
                                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${this?.descriptionPicture}"
                                )
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The bitmap arrives asynchronously, so the view is resized
                                    // only then: its width becomes element 0 of
                                    // DisplayUtil.getScreenSize (the width argument of
                                    // LayoutParams) and its height is WRAP_CONTENT.
                                    binding.iconImage.layoutParams = LinearLayout.LayoutParams(
                                        DisplayUtil.getScreenSize(this@PersonalVipFragment.requireActivity())[0], LinearLayout.LayoutParams.
                                        WRAP_CONTENT)
                                    binding.iconImage.setImageBitmap(resource)
                                }
                            })
                        // A null bean or a null price falls back to 0.0 before formatting.
                        binding.subtitleText.text = NumberUtils.doubleToString(this?.price ?: 0.0)
                    }

                }
            })

            //开通个人会员
            showOpenPersonalVip.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    val accountInfo = UserSession.getInstanceLazy().accountInfo
                    // isvip decides the path: 0 or 1 opens the payment popup, 2 (enterprise
                    // edition) and 3 (enterprise sub-account) only show a toast, and null or any
                    // other value does nothing.
                    when (accountInfo?.user?.isvip) {
                        0, 1 -> {
                            val vipConfigBean = vipConfigBean.get()
                            val openVipParamsBean = OpenVipParamsBean()
                            openVipParamsBean.money = vipConfigBean?.price ?: 0.0
                            // An existing personal VIP (isvip 1) gets openType 2, which the title
                            // logic treats as a renewal. Anyone else gets 1; for example, isvip 0
                            // gives 1.
                            openVipParamsBean.openType =
                                if (UserSession.getInstanceLazy().accountInfo?.user?.isvip == 1) {
                                    2
                                } else {
                                    1
                                }
                            // Builds "start-end", with each side formatted as yyyy/MM/dd. A
                            // missing time passes an empty string to formatTimeString.
                            openVipParamsBean.vipDuration =
                                "${DateUtils.formatTimeString(vipConfigBean?.startTime ?: "", "yyyy/MM/dd")}-${DateUtils.formatTimeString(vipConfigBean?.endTime ?: "", "yyyy/MM/dd")}"
                            OpenPersonalVipBottomPopup(
                                requireActivity(),
                                openVipParamsBean, object : OpenPersonalVipBottomPopup.OpenVipCallback {
                                    override fun dial(phone: String) {

                                    }


                                    override fun pay(payType: Int, price: Double) {

                                        // Whatever payType the popup reports, the order goes
                                        // through createWxVipOrder, and its result arrives through
                                        // wxPayData below.
                                        this@PersonalVipFragment.viewModel?.createWxVipOrder(payType, price)

                                    }
                                }
                            ).showPopupWindow()
                        }
                        2 -> {
                            ToastUtils.showToast("您当前为企业版,不支持开通个人版会员")
                        }
                        3 -> {
                            ToastUtils.showToast("您当前为企业版子账号，暂不支持开通")
                        }
                    }
                }
            })

            //拉起支付宝
            aliPayData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Runs on each change of aliPayData and passes its alibody, which is null if
                    // the field was cleared.
                    PayLauncher.payAlipay(requireActivity(), aliPayData.get()?.alibody)
                }
            })

            //拉起微信支付
            wxPayData.observe(this@PersonalVipFragment) {
                // The observer is bound to the fragment's lifecycle. The WeChat bean is serialized
                // back to JSON because payWeixin takes a string.
                val jsonString = Gson().toJson(it)
                PayLauncher.payWeixin(requireActivity(), jsonString)
            }
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Only the first load sets the title and fetches the config. Later loads do nothing.
        when (isFirstLoad) {
            true -> {
                // Matching `in listOf(1)` is the same as isvip == 1, so a null account or user
                // falls to the "open" title.
                when (UserSession.getInstanceLazy().accountInfo?.user?.isvip) {
                    in listOf(1) -> {
                        binding.titleText.text = "立即续费"
                    }
                    else -> {
                        binding.titleText.text = "立即开通"
                    }
                }
                // The config is reloaded on each new view's first load rather than once.
                viewModel?.toBeCompanyVip(0, 0)
            }
            false -> {}
        }


    }

    fun initListener() {
    }

}
