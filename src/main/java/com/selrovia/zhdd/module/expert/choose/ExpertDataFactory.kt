/*
 * Supplies a new empty SingleMutableLiveData of expert lists, which lazy uses to build
 * ChooseExpertViewModel's expertData.
 */
package com.selrovia.zhdd.module.expert.choose

import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.ExpertBean

object ExpertDataFactory: () -> SingleMutableLiveData<ArrayList<ExpertBean>> {

    override fun invoke(): SingleMutableLiveData<ArrayList<ExpertBean>> = SingleMutableLiveData<ArrayList<ExpertBean>>()


}
