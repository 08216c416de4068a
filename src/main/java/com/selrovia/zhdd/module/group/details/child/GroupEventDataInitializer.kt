/*
 * Creates an empty MutableLiveData of events, which GroupEventViewModel uses as the lazy
 * initializer for groupEventData.
 */
package com.selrovia.zhdd.module.group.details.child

import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.model.vo.bean.EventBean

object GroupEventDataInitializer: () -> MutableLiveData<ArrayList<EventBean>> {
    override fun invoke(): MutableLiveData<ArrayList<EventBean>> {
        return  MutableLiveData()
    }

}
