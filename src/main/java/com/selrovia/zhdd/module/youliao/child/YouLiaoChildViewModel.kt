/*
 * Holds the shop-product list, the banner list and the module title for a child screen, each
 * created by a factory object on first access through lazy. The two load methods start a request
 * and pass the view model's lifecycleProvider along with it. On success they post the result into
 * the matching LiveData for observers to pick up. Only onSuccess is overridden, so a failed
 * request posts nothing.
 */
package com.selrovia.zhdd.module.youliao.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import app.api.ShopApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.data.ShopProductData

class YouLiaoChildViewModel constructor(application: Application) : BaseViewModel(application) {

    /* **************************************** Variates **************************************** */
    val shopProductData: MutableLiveData<ArrayList<ShopProductData>> by lazy(
        ShopProductLiveDataFactory
    )

    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy(
        BannerLiveDataFactory
    )

    // 模块标题
    val moduleTitle: ObservableField<String> by lazy(ModuleTitleFactory)

    /* **************************************** Functions **************************************** */

    /**
     * 获取 商品推荐
     */
    fun getCategreyRecommend(mType: Int, ) {
        ShopApi().loadShopProducts(mType, object : BaseObserver<ArrayList<ShopProductData>>() {
            override fun onSuccess(t: ArrayList<ShopProductData>) {
                // postValue may be called from any thread; if several posts arrive before the main
                // thread runs, observers see only the last list.
                shopProductData.postValue(t)
            }
        },lifecycleProvider)
    }


    /**
     * 公共获取获取banner图函数
     */
    fun getCommonBannerData( moduleId : String) {
        // moduleId is handed straight to getBanners and decides which banners come back.
        CourseRepository().getBanners(moduleId, object :BaseObserver<ArrayList<BannerJumpBean>>(){
            override fun onSuccess(t: ArrayList<BannerJumpBean>) {
               // The result of toMutableList is cast to ArrayList, so any other list type throws
               // ClassCastException here.
               this@YouLiaoChildViewModel.bannerData.postValue(t.toMutableList() as ArrayList<BannerJumpBean>)
            }

        },this.lifecycleProvider)
    }

}
