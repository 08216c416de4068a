/*
 * Sets the toolbar title and right text and holds the two flags LabelChangeActivity watches: a
 * right-text tap flips save, and a successful label update through ZhddRepository flips
 * finishAndUpGrade.
 */
package com.selrovia.zhdd.module.lable

import android.app.Application
import androidx.databinding.ObservableField
import f.w.b.e.network.BaseObserver
import app.api.ZhddRepository
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.LabelBean

class LabelChangeViewModel (application: Application) :
    BaseToolBarViewModel(application) {

    val save: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val finishAndUpGrade: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    override fun handRightText() {
        super.handRightText()
        // Flipping instead of setting true makes every tap a change, since ObservableField
        // notifies only when the new value differs from the old.
        save.set(save.get()!!.not())
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.apply {
            titleText = "全部分类"
            rightText = "保存"
        }
    }

    fun upgradeUserLabel(label:ArrayList<LabelBean>){
        ZhddRepository().updateUserLabels(label, object : BaseObserver<String>() {
            override fun onSuccess(t: String) {
                finishAndUpGrade.set(finishAndUpGrade.get()!!.not())
            }
        }, lifecycleProvider)
    }
}
