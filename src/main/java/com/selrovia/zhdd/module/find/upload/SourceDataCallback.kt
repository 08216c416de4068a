/*
 * Network observer for the upload list. On success it posts the returned resources to
 * UploadViewModel's sourceData. Unlike the type page's callback, it records no count.
 */
package com.selrovia.zhdd.module.find.upload

import android.content.Context
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.SourceData
import f.w.b.e.network.BaseObserver
import java.util.ArrayList

class SourceDataCallback(showLoading: Boolean, val model: UploadViewModel, context: Context?) : BaseObserver<SourceData>(context,showLoading) {
    override fun onSuccess(t: SourceData) {
        model.sourceData.postValue(t.list as ArrayList<ResourceBean>)
    }
}
