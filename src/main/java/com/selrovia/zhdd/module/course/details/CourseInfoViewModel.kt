/*
 * Holds the observable course details and account for a course info screen, and supplies a bound
 * command that opens the expert details screen for the course's expert.
 */
package com.selrovia.zhdd.module.course.details

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity

class CourseInfoViewModel(application: Application) : BaseViewModel(application) {
    val coursesDetails by lazy { ObservableField<CourseDetailsBean>() }
    val mUser by lazy { ObservableField<AccountInfoBean>() }

    //查看专家
    val goExpertAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Only an expert_id of 0 skips navigation; when no details are set, the safe call
            // yields null, null != 0 holds, and the screen opens with EXPERT_ID -1.
            if (coursesDetails.get()?.expert_id != 0) {
                val bundle = Bundle()
                bundle.putInt("EXPERT_ID", coursesDetails.get()?.expert_id ?: -1)
                startActivity(ExpertDetailsActivity::class.java, bundle)
            }
        }
    })
}
