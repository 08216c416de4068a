/*
 * Builds a bottom popup for opening, renewing or upgrading a personal or enterprise membership,
 * filling one layout from an OpenVipParamsBean according to its openType. The constructor inflates
 * the view, sets up the agreement link text, picks the title, price and visible sections for the
 * openType, and wires the buttons. Confirming requires the agreement checkbox to be ticked, then
 * passes a pay type and amount to OpenVipCallback and dismisses the popup. The phone button also
 * goes through the callback, so the host handles both payment and dialing.
 */
package com.selrovia.zhdd.widget.vip

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.OpenVipParamsBean
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.minminaya.widget.GeneralRoundConstraintLayout
import com.minminaya.widget.GeneralRoundLinearLayout
import app.util3.NumberUtils
import app.ui.link.MembershipSpan
import app.model.ToastUtils

@SuppressLint("SetTextI18n")
class OpenPersonalVipBottomPopup(context: Context?, private val openVipParams: OpenVipParamsBean, private val callback:OpenVipCallback):BaseBottomPopupWindow(context){
    init {
        val inflate = View.inflate(context, R.layout.popup_personal_vip, null)

        // The span covers characters 0 to 8 of the hint string, so the resource text must be at
        // least nine characters long or setSpan throws.
        val ssb = SpannableStringBuilder(inflate.resources.getString(R.string.personal_vip_hint))//用串资源
        //span绑定协议内容
        ssb.setSpan(MembershipSpan(), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


      val agreemetTv =inflate.findViewById<TextView>(R.id.agreemetTv)
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // hides the press color on the linked text.
        agreemetTv.movementMethod = LinkMovementMethod.getInstance()
        // The constructor accepts a nullable context, but this line throws if it is null.
        agreemetTv.highlightColor = ContextCompat.getColor(context!!, R.color.transparent)
        agreemetTv.text = ssb

        // Types 1 and 2 hide containerLayout, and 4 and 5 show it with different inner blocks.
        // Type 3 sets only the title and price and leaves containerLayout as the layout defines
        // it. Any other value leaves all texts as inflated.
        when(openVipParams.openType){
            1->{
                inflate.findViewById<TextView>(R.id.titleTv).text = "开通个人版会员"
                inflate.findViewById<TextView>(R.id.moneyTv).text = " 立即开通 ¥${NumberUtils.doubleToString(openVipParams.money)}"

                inflate.findViewById<LinearLayout>(R.id.containerLayout).visibility =View.GONE
            }
            2->{
                inflate.findViewById<TextView>(R.id.titleTv).text = "续费个人版会员"
                inflate.findViewById<TextView>(R.id.moneyTv).text = " 立即续费 ¥${NumberUtils.doubleToString(openVipParams.money)}"
                inflate.findViewById<LinearLayout>(R.id.containerLayout).visibility =View.GONE
            }
            3->{
                inflate.findViewById<TextView>(R.id.titleTv).text = "开通企业版"
                inflate.findViewById<TextView>(R.id.moneyTv).text = " 立即开通 ¥${NumberUtils.doubleToString(openVipParams.money)}"

            }
            4->{
                inflate.findViewById<TextView>(R.id.titleTv).text = "续费企业版"
                inflate.findViewById<TextView>(R.id.moneyTv).text = " 立即续费 ¥${NumberUtils.doubleToString(openVipParams.money)}"

                // With add-on sub-accounts, the enterprise and sub-account prices are listed
                // separately. For example, subaccountQuantity 3 shows the base plan plus 3 new
                // sub-accounts and reveals childPriceLayout.
                if(openVipParams.subaccountQuantity>0){
                    inflate.findViewById<TextView>(R.id.xufeiTitleTv).text="当前包含基础企业版（5个账号) +新增子账号${openVipParams.subaccountQuantity}个"
                    inflate.findViewById<TextView>(R.id.companyMoneyTv).text = "¥${NumberUtils.doubleToString(openVipParams.enterprisePrice)}"
                    inflate.findViewById<TextView>(R.id.companyChildMoneyTv).text = "¥${NumberUtils.doubleToString(openVipParams.subaccountPrice)}"
                    inflate.findViewById<LinearLayout>(R.id.childPriceLayout).visibility = View.VISIBLE

                }else{
                    inflate.findViewById<LinearLayout>(R.id.childPriceLayout).visibility = View.GONE
                    inflate.findViewById<TextView>(R.id.xufeiTitleTv).text="当前包含基础企业版（5个账号)"
                    inflate.findViewById<TextView>(R.id.companyMoneyTv).text = "¥${openVipParams.enterprisePrice}"
                }
                inflate.findViewById<LinearLayout>(R.id.containerLayout).visibility =View.VISIBLE
                inflate.findViewById<GeneralRoundConstraintLayout>(R.id.xufeiLayout).visibility =View.VISIBLE
            }
            5->{
                inflate.findViewById<TextView>(R.id.titleTv).text = "升级为企业版"
                inflate.findViewById<TextView>(R.id.moneyTv).text = " 立即升级 ¥${NumberUtils.doubleToString(openVipParams.money)}"
                inflate.findViewById<LinearLayout>(R.id.containerLayout).visibility =View.VISIBLE
                inflate.findViewById<GeneralRoundLinearLayout>(R.id.upgradeCompanyVipLayout).visibility =View.VISIBLE
            }
        }

        inflate.findViewById<TextView>(R.id.phoneTV).setOnClickListener {
            onPhoneClick(it)
        }

         // The inflated root is passed in so the handler can look up the agreement checkbox at
         // click time.
         inflate.findViewById<GeneralRoundLinearLayout>(R.id.bottomButtonLayout).setOnClickListener {
            onConfirmClick(inflate,it)

        }


        // This is set after the branch, so the validity period is shown for every openType.
        inflate.findViewById<TextView>(R.id.vipDurationTv).text="会员有效期："+openVipParams.vipDuration
        setContentView(inflate)
    }

    private fun onPhoneClick(view: View){

        // Dialing is handed to the host as a tel: URI string.
        callback.dial("tel:12345678900")

    }

    private fun onConfirmClick(inflate: View, view:View){

        // Payment proceeds only when the checkbox is ticked. Otherwise a toast asks the user to
        // agree, and the popup stays open.
        val hahah = inflate.findViewById<CheckBox>(R.id.hahah)
        if(hahah.isChecked){
            //1/2 个人 3/4/5 企业
            callback.pay(when(openVipParams.openType){
                    1,2->0
                    3->1
                    4->3
                    5->2
                    else->0
                },openVipParams.money)

            // Dismisses only after callback.pay has returned.
            dismiss()

        }else{
            ToastUtils.show("请阅读并同意《青禾会员协议》")
        }

    }

    override fun onCreateShowAnimation(): Animation {
        // The show and dismiss animations each wrap one loaded animation in a set and override its
        // duration to 200 ms.
        val set = AnimationSet(false)
        var anim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_show)
        anim.duration = 200
        set.addAnimation(anim)
        return set
    }
    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(false)
        var anim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_dismiss)
        anim.duration = 200
        set.addAnimation(anim)
        return set
    }

    /**
     * Implemented by the host: pay receives the mapped type code and the amount, and dial receives
     * a tel: URI string.
     */
    interface OpenVipCallback{
        fun pay(type:Int,money:Double)
        fun dial(phone:String)
    }

}
