/*
 * Holds the observable state behind a goods-details screen: the loaded product, a default
 * specification and four Boolean flags that the bound view observes. The three binding commands
 * and the toolbar's right-image handler each flip one flag between true and false.
 * getShopProductDetails fetches the product and stores it in shopProductBean on success, while
 * getProductCategory hands its result to a separate callback. onCreate fills the toolbar's title
 * and right image.
 */
package com.selrovia.zhdd.module.youliao.goods

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.api.ShopApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import f.w.b.e.network.BaseObserver

class GoodsDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {

    val buySymbol by lazy { ObservableField<Boolean>(false) }

    val chooseSymbol by lazy { ObservableField<Boolean>(false) }

    val shopProductBean by lazy { ObservableField<ShopProductBean>() }

    val defaultProductSpecification by lazy { ObservableField<ProductSpecificationBean>() }

    val share by lazy{ ObservableField<Boolean>(false) }

    val imLogIn by lazy { ObservableField<Boolean>(false) }

    val gotoImAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The flag starts as false from its lazy initializer, so the first tap sets it to true
            // and the second sets it back to false.
            imLogIn.set(!imLogIn.get()!!)

        }
    })

    val chooseProductAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseSymbol.set(!chooseSymbol.get()!!)

        }
    })

    val buyAction = BindingCommand<Any>(object : Action {
        override fun call() {
            buySymbol.set(!buySymbol.get()!!)

        }
    })

    fun getProductCategory(productId: Int) {
        // The response goes to ProductCategoryCallback rather than to any field of this view
        // model.
        ShopApi().checkFormatAttr(productId, ProductCategoryCallback(), lifecycleProvider)
    }
    fun getShopProductDetails(productId: Int) {
        ShopApi().loadProductDetails(productId, object : BaseObserver<ShopProductBean>() {
            override fun onSuccess(t: ShopProductBean) {
                // Each successful load replaces any product stored earlier.
                shopProductBean.set(t)
            }

        }, lifecycleProvider)
    }


    override fun handRightImg() {
        super.handRightImg()
        // The base handling runs first, then the share flag is toggled the same way as the command
        // flags.
        share.set(!share.get()!!)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("详情")
        // the toolbar's right image is the share button (handRightImg)
        toolBarData.rightImg = ContextCompat.getDrawable(context.get()!!, R.drawable.share_icon)
    }
}
