/*
 * Supplies a new empty ObservableField for an ExpertBean, which lazy uses to build
 * ExpertDetailsViewModel's expertInfo.
 */
package com.selrovia.zhdd.module.expert.details

import androidx.databinding.ObservableField
import com.selrovia.zhdd.model.vo.bean.ExpertBean

object ExpertInfoFactory: () -> ObservableField<ExpertBean> {

    override fun invoke(): ObservableField<ExpertBean> = ObservableField<ExpertBean>()


}
