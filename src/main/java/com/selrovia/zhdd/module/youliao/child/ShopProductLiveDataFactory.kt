/*
 * Acts as a no-arg function that builds a new, empty MutableLiveData of shop products on each
 * call, for use as a lazy() initializer.
 */
package com.selrovia.zhdd.module.youliao.child

import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.model.vo.data.ShopProductData

/**
 * 创建 LiveData
 */
object ShopProductLiveDataFactory : () -> MutableLiveData<ArrayList<ShopProductData>> {

    override fun invoke(): MutableLiveData<ArrayList<ShopProductData>> {

        return MutableLiveData<ArrayList<ShopProductData>>()
    }
}
