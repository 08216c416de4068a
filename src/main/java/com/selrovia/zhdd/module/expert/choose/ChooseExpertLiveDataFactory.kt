/*
 * Supplies a new empty SingleMutableLiveData of expert lists; ChooseExpertViewModel hands this
 * object to lazy, so chooseExpert is built once, on first access.
 */
package com.selrovia.zhdd.module.expert.choose

import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.ExpertBean

object ChooseExpertLiveDataFactory: () -> SingleMutableLiveData<ArrayList<ExpertBean>> {

    override fun invoke(): SingleMutableLiveData<ArrayList<ExpertBean>> = SingleMutableLiveData<ArrayList<ExpertBean>>()


}
