/*
 * Drives the order confirmation screen. It reads the product passed in the intent into the view
 * model and shows its cover and price. It then reacts to three signals from the view model: a
 * confirm toggle that places the order, payment data that launches WeChat payment, and a success
 * toggle that opens the pay result screen and closes this one. The order request and the payment
 * launch therefore run only after initData has set the product.
 */
package com.selrovia.zhdd.module.youliao.comfirm

import android.os.Bundle
import androidx.databinding.Observable
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ConfirmOrderBinding
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import com.selrovia.zhdd.module.youliao.statues.PayStateActivity
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.NumberUtils
import app.util3.buildImageUrl
import pay.launch.PayLauncher

class ConfirmOrderActivity : BaseMVVMActivity<ConfirmOrderBinding, ConfirmOrderViewModel>() {
    companion object {}

    override fun initObservers() {
        super.initObservers()
        viewModel?.let {
            // Runs on every flip of the symbol, true or false, so each confirm tap is handled
            // once.
            it.confirmPaySymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The order goes ahead only with a non-zero skuId and a non-empty unique. If
                    // no product was set, unique is null and the check fails, so the toast shows.
                    // With skuId 0 and unique "a", needPay is false.
                    val needPay = it.productSpecificationBean.get()?.skuId != 0 && it.productSpecificationBean.get()?.unique
                        ?.isNotEmpty() == true
                    if (needPay) {
                        it.productSpecificationBean.get()?.let { bean ->
                            it.createProductOrder(bean.skuId, bean.unique)
                        }
                    } else ToastUtils.showToast("商品抢光了")
                }
            })
            // Each payment response is turned into JSON and handed to the WeChat pay launcher.
            it.wxPayData.observe(this) { bean ->
                val payData = Gson().toJson(bean)
                PayLauncher.payWeixin(
                    this,
                    payData
                )
            }
            it.buySuccess.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Navigation and finishing go through the view model, not through the activity
                    // directly.
                    it.startActivity(PayStateActivity::class.java)
                    it.finish()
                }
            })
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_confirm_order
    }

    // data binding variable id of the layout's view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // If the product extra is missing, productSpecificationBean stays empty, so a later
        // confirm tap also shows the sold-out toast.
        val bean = intent.getSerializableExtra("SHOP_PRODUCT_SPECIFICATION")
        if (bean != null) {
            bean as ProductSpecificationBean
            viewModel?.productSpecificationBean?.set(bean)
            ImageLoader.load(
                this,
                bean.pic.buildImageUrl(),
                binding.coverImage
            )
            // The same price is formatted twice: once with the currency sign for display and once
            // bare.
            viewModel?.productSpecificationPrice?.set(
                "￥" + NumberUtils.doubleToString(
                    bean.price
                )
            )
            viewModel?.productSpecificationPriceWithoutSymbols?.set(
                NumberUtils.doubleToString(
                    bean.price
                )
            )
        } else ToastUtils.showToast("商品抢光了")
    }
}
