/*
 * Backs a screen with a finish command and a collection flag for a course. collectionCourse sends
 * the collect update through the repository and flips the flag only when the request succeeds.
 */
package com.selrovia.zhdd.douyinapi

import android.app.Application
import androidx.databinding.ObservableField
import app.api.CourseRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import f.w.b.e.network.BaseObserver

class TiktokViewModel(application: Application) : BaseToolBarViewModel(application) {
    val collection: ObservableField<Int> by lazy { ObservableField<Int>(0) }

    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            this@TiktokViewModel.finish()
        }
    })

    fun collectionCourse(linkId: Int, type: Int) {
        CourseRepository().updateCollectStatus(linkId, type,
            object : BaseObserver<BaseResp<*>>() {
                override fun onSuccess(t: BaseResp<*>) {
                    // Toggles without reading the response: 0 becomes 1, and 1 or any other value
                    // becomes 0.
                    collection.set(if (collection.get() == 0) 1 else 0);
                }
            }, lifecycleProvider)
    }
}
