/*
 * Network observer for the filtered resource query. On success it stores the response's listCount
 * in the view model's totalCount and posts the returned list to sourceData.
 */
package com.selrovia.zhdd.module.find.type

import android.content.Context
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.SourceData
import f.w.b.e.network.BaseObserver
import java.util.ArrayList

class SourceDataCallback(showLoading:Boolean,val model:TypeLableViewModel,context: Context?) : BaseObserver<SourceData>(context,showLoading) {
    override fun onSuccess(t: SourceData) {
        model.totalCount.set(t.listCount)
        model.sourceData.postValue(t.list as ArrayList<ResourceBean>)
    }
}
