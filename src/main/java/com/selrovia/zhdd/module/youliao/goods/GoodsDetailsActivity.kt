/*
 * Shows one shop product: the product id comes from the launching intent, the view model loads it,
 * and callbacks on the view model's observable fields react to each change. When the product
 * arrives, its images fill the banner, its HTML description is split on an io thread into pieces
 * that are appended in order to the rich-text view, and its first spec becomes the default. Share,
 * chat, spec-choice and buy signals open a popup, a chat page or the confirm-order page. The order
 * page gets a copy of the chosen spec under the key SHOP_PRODUCT_SPECIFICATION.
 */
package com.selrovia.zhdd.module.youliao.goods

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import app.history.UserSession
import app.model.ToastUtils
import app.util3.HtmlFormatter
import app.util3.HtmlParser
import app.util3.PreferenceStore
import app.util3.ShareHelper
import app.util3.UrlConfig
import app.util3.buildImageUrl
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.GoodsDetailsBinding
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean
import com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderActivity
import com.selrovia.zhdd.widget.indictor.NumIndicator
import com.selrovia.zhdd.widget.pop.ChooseProductSpecificationBottomPopup
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 商品详情
 * */
class GoodsDetailsActivity :
    BaseMVVMActivity<GoodsDetailsBinding, GoodsDetailsViewModel>() {

    /**
     * Read from the SHOP_PRODUCT_ID extra in initData, and 0 when the extra is absent.
     */
    @JvmField
    var shopProductId: Int = 0
    /**
     * Holds the subscription of the running description parse, so onStop can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Built on the first chooseSymbol change and then reused, so it keeps the attrs list of the
     * product loaded at that moment.
     */
    @JvmField
    var chooseSpecificationPopup: ChooseProductSpecificationBottomPopup? = null

    /**
     * Assigned in initData just before the product load is requested, so it is ready when the
     * product callback binds images to it.
     */
    lateinit var mBanner: Banner<String, ImageNetAdapter>

    /**
     * Each callback ignores propertyId, so any change notification on a field runs its action.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // If viewModel is null, no callback is registered and the page never reacts to loads or
        // clicks.
        viewModel?.let { vm ->
            vm.imLogIn.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    jumpToChat()
                }
            })
            vm.share.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The product is read when the share signal fires, not when a menu item is
                    // clicked later.
                    val goodDetails = vm.shopProductBean.get()
                    val imageList = ArrayList<LocalImageConteBean>().apply {
                        add(LocalImageConteBean("分享至微信", R.drawable.logo_round))
                        add(LocalImageConteBean("复制链接", R.drawable.logo))
                    }
                    val sharePopup = CommonWebBottomPopup(this@GoodsDetailsActivity, imageList.size, imageList,
                        object : CommonWebBottomPopup.ItemClickListener {
                            override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {
                                // Positions follow the order of imageList: 0 shares to the WEIXIN
                                // target and 1 copies the link.
                                when (position) {
                                    // The link is h5BaseUrl plus the goods page path with the
                                    // product id and the current user id. For example, product 12
                                    // and user 34 give ...goodsDetails?id=12&user_id=34.
                                    0 -> showShareDialog(
                                        goodDetails?.image,
                                        "${UrlConfig.h5BaseUrl}indexJump.html#/pages/goods/goodsDetails?id=${goodDetails?.id}&user_id=${UserSession.getInstanceLazy().accountInfo?.user?.userId}",
                                        goodDetails?.storeName ?: "商品详情",
                                        "点击查看商品详情"
                                    )
                                    1 -> {
                                        // Copies the same link that position 0 shares.
                                        ToastUtils.copyToClipboard("${UrlConfig.h5BaseUrl}indexJump.html#/pages/goods/goodsDetails?id=${goodDetails?.id}&user_id=${UserSession.getInstanceLazy().accountInfo?.user?.userId}")
                                        ToastUtils.showToast("复制成功")
                                    }
                                }
                            }
                        })
                    sharePopup.showPopupWindow()
                }
            })
            vm.chooseSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Returns without showing anything when no product is loaded or it has no
                    // attrs.
                    val attrList = vm.shopProductBean.get()?.attrs ?: return
                    if (chooseSpecificationPopup == null) {
                        chooseSpecificationPopup =
                            ChooseProductSpecificationBottomPopup(this@GoodsDetailsActivity, attrList,
                                object : ChooseProductSpecificationBottomPopup.ProductSpecificationListener {
                                    // Storing the selection as the default means a later buy
                                    // signal orders this spec.
                                    override fun onSpecificationSelected(priceBean: ProductSpecificationBean) {
                                        viewModel?.defaultProductSpecification?.set(priceBean)
                                    }

                                    // Confirming goes straight to the order page, without going
                                    // through buySymbol.
                                    override fun onSpecificationConfirmed(priceBean: ProductSpecificationBean) {
                                        val goodDetails = vm.shopProductBean.get()
                                        // Works on a copy, so the pic, skuId and sku changes below
                                        // leave the spec held by the popup and the view model
                                        // unchanged.
                                        val order = copyForOrder(priceBean)
                                        if (goodDetails != null) {
                                            order.pic = goodDetails.image
                                            // skuId is replaced by the product id, not kept from
                                            // the spec.
                                            order.skuId = goodDetails.id
                                            // The product name is prefixed to the spec label. For
                                            // example, storeName "Tea" and sku "500g" give
                                            // "Tea-500g".
                                            order.sku = "${goodDetails.storeName}-${priceBean.sku}"
                                        }
                                        val bundle = Bundle()
                                        bundle.putSerializable("SHOP_PRODUCT_SPECIFICATION", order)
                                        vm.startActivity(ConfirmOrderActivity::class.java, bundle)
                                    }
                                })
                    }
                    chooseSpecificationPopup?.showPopupWindow()
                }
            })
            // Orders the default spec: the first attr set on load, or the last one picked in the
            // popup.
            vm.buySymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Null when no default spec exists, and the bundle then carries null.
                    val priceBean = vm.defaultProductSpecification.get()?.let(::copyForOrder)
                    val goodDetails = vm.shopProductBean.get()
                    if (goodDetails != null) {
                        priceBean?.pic = goodDetails.image
                        priceBean?.skuId = goodDetails.id
                        priceBean?.sku = "${goodDetails.storeName}-${priceBean?.sku}"
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("SHOP_PRODUCT_SPECIFICATION", priceBean)
                    vm.startActivity(ConfirmOrderActivity::class.java, bundle)
                }
            })
            // Fires when the view model stores the loaded product.
            vm.shopProductBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    vm.shopProductBean.get()?.let {
                        bindShopProduct(it)
                        // Marks the first attr checked, and then first { checked } returns that
                        // same element. For example, with attrs [A, B] where B was already
                        // checked, A is marked and A becomes the default. B stays checked.
                        if ((it.attrs?.size ?: 0) >= 1) {
                            it.attrs?.first()?.checked = true
                            vm.defaultProductSpecification.set(it.attrs?.first {
                                it.checked })
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_goods_details
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // This is an unchecked cast of the binding's banner to the String-based banner type that
        // ImageNetAdapter needs.
        mBanner = binding.banner as Banner<String, ImageNetAdapter>
        mBanner.addBannerLifecycleObserver(this).setIndicator(NumIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
        shopProductId = intent.getIntExtra("SHOP_PRODUCT_ID", 0)
        viewModel?.getShopProductDetails(shopProductId)
    }

    /** The spec as the order page gets it: a copy, so the chosen spec keeps its own label. */
    private fun copyForOrder(spec: ProductSpecificationBean) =
        ProductSpecificationBean(spec.sku, spec.price, spec.checked, spec.pic, spec.skuId, spec.unique)

    private fun jumpToChat() {
        // The chat page opens only when a cached splash config exists, its openaiShow is 1 and the
        // IM user is logged in. Otherwise customer service opens instead. Malformed JSON makes
        // fromJson throw.
        val splashConfig = PreferenceStore.getString("LAST_SPLASH_BG")
        // An empty stored string means no config was cached, so customer service opens.
        if (splashConfig.isNotEmpty()) {
            val config = Gson().fromJson(splashConfig, SplashConfigBean::class.java)
            if (config.openaiShow == 1) {
                if (TUILogin.isUserLogined()) {
                    val intent = Intent(this, TUIC2CChatMinimalistActivity::class.java)
                    // Opens the chat page with chatType 1 and a fixed chat id. The NEW_TASK flag
                    // is added to the intent.
                    intent.putExtra("chatType", 1)
                    intent.putExtra("chatId", "ia7q6l6q6tKIkCE44spvw9JvmzGvZdwM")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    ShareHelper.openCustomerServiceChat(this)
                }
            } else {
                ShareHelper.openCustomerServiceChat(this)
            }
        } else {
            ShareHelper.openCustomerServiceChat(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing only a live subscription stops delivery of any description pieces not yet
        // appended. Coming back to the page does not start the parse again.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    private fun bindShopProduct(goodDetails: ShopProductBean) {
        // The image field may hold several comma-separated paths. For example, "a.jpg,b.jpg" gives
        // two banner URLs, each passed through buildImageUrl. Text with no comma gives a one-item
        // list.
        if (goodDetails.image.contains(",")) {
            val pics = goodDetails.image.split(",").map {
                it.buildImageUrl()
            }
            mBanner.setAdapter(ImageNetAdapter(pics))
        } else {
            val pics = arrayListOf(goodDetails.image.buildImageUrl())
            mBanner.setAdapter(ImageNetAdapter(pics))
        }
        // The description is parsed after the banner is set, so the images show before the rich
        // text fills in.
        loadDescriptionHtml(goodDetails.description)
    }

    @SuppressLint("CheckResult")
    fun showShareDialog(
        image: String?,
        webPage: String,
        title: String,
        content: String
    ) {
        // A non-empty image is sent as the share thumbnail. Otherwise the launcher icon resource
        // is used with the WEIXIN target.
        if (image != null && image.isNotEmpty()) {
            ShareHelper.shareWebToWeixin(
                webPage,
                title,
                content,
                image,
                this
            )
        } else {
            ShareHelper.shareWebPageWithResId(
                webPage,
                title,
                content,
                R.drawable.ic_launcher_round,
                this,
                SHARE_MEDIA.WEIXIN
            )
        }
    }

    private fun loadDescriptionHtml(html: String) {
        // The create block runs emitHtmlImages on the io scheduler. onNext runs on the main
        // thread, because it touches views.
        io.reactivex.Observable.create<String> { emitter ->
            emitHtmlImages(emitter, html)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    // Each new parse overwrites this field, so onStop cancels only the most recent
                    // one.
                    disposable = d
                }

                override fun onNext(text: String) {
                    // A failure on one piece is printed and skipped, and later pieces are still
                    // appended.
                    try {
                        // A piece counts as an image only if it contains both "<img" and "src=".
                        // For example, <img src="x.jpg"> adds an image, while <p>Hi</p> adds text.
                        // Appending at lastIndex keeps pieces in emission order.
                        if (text.contains("<img") && text.contains("src=")) {
                            val imageUrl = HtmlParser.instance.extractImageUrl(text)
                            binding.richText.addImage(binding.richText.lastIndex, imageUrl)
                        } else {
                            binding.richText.addText(binding.richText.lastIndex, text)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    // Reached when emitHtmlImages passes on an exception. Pieces already appended
                    // stay, and nothing more is added.
                    ToastUtils.showToast("解析错误：图片不存在或已损坏")
                }

                override fun onComplete() {

                }
            })
    }

    private fun emitHtmlImages(emitter: ObservableEmitter<String>, description: String) {
        try {
            // The description is cleaned and then split into a list of text and image pieces. Each
            // piece is emitted in list order, followed by completion.
            val imageTags = HtmlFormatter
                .cleanHtml(description)
            val dataList = HtmlParser.instance.extractImages(imageTags)
            for (element in dataList) {
                emitter.onNext(element)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }

    companion object
}
