/*
 * Screen for editing the team's company name. It binds EditTeamInfoViewModel and fills the input
 * hint from the stored account info. It submits the entered name each time the view model flips
 * its update flag after validation.
 */
package com.selrovia.zhdd.module.mine.team

import android.os.Bundle
import androidx.databinding.Observable
import app.history.UserSession
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EditTeamInfoBinding

class EditTeamInfoActivity : BaseMVVMActivity<EditTeamInfoBinding, EditTeamInfoViewModel>() {

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.run {
            // update changes only after checkParams passes in the view model. Any change then
            // sends the network update with the current input.
            update.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel?.updateTeamInfo(teamCompanyName.get()!!)
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.teamCompanyNameHint?.set(
            UserSession.getInstanceLazy().accountInfo?.user?.teamManagementCompanyName ?: "去完善公司名称"
        )
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_edit_team_info

    override fun getBindingVariable(): Int = BR.viewModel
}
