/*
 * Holds two lazily created bindable fields, one for a data package's details bean and one for an
 * account bean, which the layout can reach through the viewModel variable the fragment binds.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail.info

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean

class DataPackageInfoViewModel(application: Application) : BaseViewModel(application) {
    val coursesDetails:ObservableField<ArticleDetailsBean> by lazy { ObservableField<ArticleDetailsBean>() }
    val mUser : ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }
}
