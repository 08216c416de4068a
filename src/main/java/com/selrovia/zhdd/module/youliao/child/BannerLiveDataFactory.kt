/*
 * Supplies a new, empty LiveData for a banner list; the object is itself a no-arg function, so it
 * can be passed straight to lazy().
 */
package com.selrovia.zhdd.module.youliao.child

import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean

object BannerLiveDataFactory :() -> MutableLiveData<ArrayList<BannerJumpBean>> {
    override fun invoke(): MutableLiveData<ArrayList<BannerJumpBean>> {
        return MutableLiveData<ArrayList<BannerJumpBean>>()
    }
}
