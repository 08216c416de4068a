/*
 * Collects attendee details for an event ticket and starts payment. initData reads the chosen
 * PriceBean, event id and tips from the intent, turns the price flags into required-field
 * switches, and styles the tips text. initViewObservable wires three view-model signals: a create
 * trigger that builds an order from the form, a WeChat result that either finishes or launches
 * WeChat Pay, and an Alipay result that either launches Alipay or finishes. Finishing always posts
 * FinishEventProcess on EventBus before closing.
 */
package com.selrovia.zhdd.module.mine.event.buy

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import android.util.Log
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TypePersonInfoBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventOrderParams
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.model.vo.bean.TicketPreOrder
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import app.model.ToastUtils
import app.ui.link.MembershipSpan
import app.util3.NumberUtils
import app.history.UserSession
import pay.launch.PayLauncher
import org.greenrobot.eventbus.EventBus

class TypePersonInfoActivity: BaseMVVMActivity<TypePersonInfoBinding, TypePersonInfoViewModel>() {
    /**
     * Set from intent extras in initData; eventData becomes the event id and price.id the ticket
     * id of a created order.
     */
    var price: PriceBean? = null
    var eventData = ""
    private var eventTips = ""
    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_type_person_info
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val model = viewModel
        // Fires on any change of create, whatever its value, and reads the form fields at that
        // moment, with absent values sent as empty strings.
        model?.create?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                var params = EventOrderParams.Builder().withName(model.customerName.get()?:"")
                    .withIdCardNum(model.customerId.get()?:"")
                    .withPhone(model.customerPhone.get()?:"")
                    .withCompanyName(model.customerCompany.get()?:"")

                    .withCompanyPosition(model.customerCompanyPosition.get()?:"")

                    .withEventId(eventData).withTicketId(price?.id.toString())
                    .build()
                model.createEventTicketOrder(params)
            }

        })
        // When isZero is the string 0 the flow ends without paying; any other value is serialized
        // with Gson and handed to the WeChat launcher.
        model?.wxPayData?.observe(this,object :Observer<WeChatPayBean>{
                override fun onChanged(bean: WeChatPayBean) {
                    if (bean.isZero == "0"){
                        EventBus.getDefault().post(Event.FinishEventProcess())
                        model.finish()
                    }else{
                        val json = Gson().toJson(bean)
                        PayLauncher.payWeixin(this@TypePersonInfoActivity,json)
                    }
                }
        })
        // The test here differs from the WeChat path: only isZero equal to 1 launches Alipay with
        // alibody, and any other value, including a null payData, ends the flow.
        model?.payData?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (model.payData.get()?.isZero == "1"){
                    var ticket = TicketPreOrder()
                    ticket.name = model.customerName.get()?:""
                    ticket.postion = model.customerCompanyPosition.get()?:""
                    ticket.phone = model.customerPhone.get()?:""
                    ticket.idNum = model.customerId.get()?:""
                    ticket.companyName = model.customerCompany.get()?:""
                    ticket.render = model.customerRecommender.get()?:"-"
                    ticket.totalMoney = "¥" + NumberUtils.formatDouble(price?.salePrice?:0.0,2)
                    PayLauncher.payAlipay(this@TypePersonInfoActivity,
                        model.payData.get()?.alibody)
                }else{
                    EventBus.getDefault().post(Event.FinishEventProcess())
                    model.finish()
                }
            }

        })
    }

    override fun initData() {
        super.initData()
        // The cast is to a non-null type, so a missing price_data extra throws here; the string
        // extras fall back to empty.
        price = getIntent().getSerializableExtra("price_data") as PriceBean
        eventData = getIntent().getStringExtra("event_data")?:""
        eventTips = getIntent().getStringExtra("event_tips")?:""
        // A null phone is stored as the text null, because toString is called on the nullable
        // result.
        viewModel?.customerPhone?.set(UserSession.getInstanceLazy().accountInfo?.user?.phone.toString() + "")
        viewModel?.eventTips?.set(ToastUtils.formatText(eventTips).toString())
        viewModel?.needId?.set(price?.isCard==1)
        viewModel?.needName?.set(price?.isName==1)
        viewModel?.needCompanyName?.set(price?.isCompanyName==1)
        viewModel?.needPosition?.set(price?.isPosition==1)
        viewModel?.ticket?.set(price)
        // Slot 0 is always true, followed by the name, card, company and position flags. With
        // isName=1, isCard=1 and the rest 0, the array is [true,true,true,false,false],
        // lastTrueIndex is 2, and the fourth child of agreeLayout's third child is hidden.
        val needs = arrayOf(true,
            price?.isName ==1,
            price?.isCard ==1,
            price?.isCompanyName ==1,
            price?.isPosition ==1
        )
        // 找到最后一个true的索引
        val lastTrueIndex = needs.toList().lastIndexOf(true)
        // If that child is missing or not a ViewGroup, the cast throws inside this block; the
        // error is only logged and setup continues.
        try {
            val parent = (getBinding().agreeLayout.getChildAt(lastTrueIndex) as ViewGroup)
            val textView = parent.getChildAt(3)
            textView.visibility = View.GONE
        } catch (e: Exception) {
            Log.i("devtrace","--------" + e.message)
        }
        val txt = getResources().getString(R.string.text_tips)
        val text = SpannableStringBuilder(txt)

        // 创建 MembershipSpan 并设置到前 9 个字符
        val membershipSpan = MembershipSpan()
        // setSpan throws if text_tips is shorter than nine characters.
        text.setSpan(
            membershipSpan,
            0,
            9,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置到TextView 中
        getBinding().titleText.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod, set just above, routes taps to clickable spans; the transparent
        // highlight hides the background otherwise drawn while a span is pressed.
        getBinding().titleText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent))
        getBinding().titleText.text = text
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object
}
