/*
 * Holds an observable slot for a VIP right bean. The slot is created lazily the first time it is
 * read.
 */
package com.selrovia.zhdd.module.vip.details

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.VipRightsBean

class RightDetailsViewModel(application: Application) : BaseViewModel(application) {
    val vipRight by lazy { ObservableField<VipRightsBean>() }
}
