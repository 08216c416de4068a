/*
 * Holds the publish form state and the network calls behind it. Selector taps toggle showType,
 * which the activity watches to fetch labels into monmentLable, and a picked image goes through
 * uploadFile into resourcePic. The toolbar's right text runs handRightText, which after
 * checkParams toggles sendSymbol so that SendSymbolCallback posts the resource with
 * uploadResource. onCreate sets the toolbar title and right text.
 */
package com.selrovia.zhdd.module.find.publish

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.model.vo.data.UploadFileData
import app.api.FileApi
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils

class PublishViewModel constructor(application: Application) : BaseToolBarViewModel(application) {

    val monmentLable by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }

    val showType by lazy {
        ObservableField(false)
    }

    val currentType by lazy {
        ObservableField<LabelBean>()
    }

    val content by lazy {
        ObservableField<String>()
    }

    val resourcePic by lazy {
        ObservableField<String>()
    }
    val sendSymbol by lazy {
        ObservableField<Boolean>(false)
    }

    val selectTypeAction = BindingCommand<Any>(
            object : Action {
                override fun call() {
                    // Toggling instead of setting true makes every tap a real change, since an
                    // ObservableField notifies only when the value differs.
                    showType.set(!showType.get()!!)
                }
            }
    )

    private fun checkParams() : Boolean {

        // Only the uploaded picture URL is required. An empty description or a missing label still
        // passes.
        if (resourcePic.get().isNullOrEmpty()) {
            ToastUtils.showToast("请至少上传一个附件")
            return false
        }
        return true
    }

    fun getMomentLabile(){
        ResourceApi().getResourceTypes(object: BaseObserver<HomeLaybleData>(){
            override fun onSuccess(t: HomeLaybleData) {
                // postValue lets the list arrive from the network callback, and each delivery
                // opens the dialog again.
                monmentLable.postValue(t.label as ArrayList<LabelBean>)
            }
        },lifecycleProvider)
    }

    override fun handRightText() {
        super.handRightText()
        if (checkParams()) {
           // Toggled for the same reason as showType, so that each accepted tap publishes again.
           sendSymbol.set(!sendSymbol.get()!!)
        }
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText="上传海报"
        toolBarData.rightText="发布"
    }

    fun uploadFile(filePath:String,format:String,module:String){
        FileApi().uploadFile(filePath,object :BaseObserver<UploadFileData>(context.get(),true){
            override fun onSuccess(t: UploadFileData) {
                // Holds the server path of the uploaded image, which SendSymbolCallback sends as
                // the resource URL.
                resourcePic.set(t.filePath)
                ToastUtils.showToast("上传成功")
            }
        },lifecycleProvider)
    }

    fun uploadResource(fileUrl:String,descibe:String,lable:String){
        ResourceApi().uploadFile(fileUrl,descibe,lable,object : BaseObserver<BaseResp<Any>>(){
            override fun onSuccess(t: BaseResp<Any>) {
                ToastUtils.showToast("上传成功")
                // The screen closes only after the resource is accepted.
                finish()
            }
        },lifecycleProvider)
    }


}
