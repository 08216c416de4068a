/*
 * Screen for adding, editing or removing one team seat. It reads a TeamMemberBean from the intent,
 * copies its phone and remark into the view model, and reacts to two toggle flags. A change to
 * addMember submits the seat id, phone and remark. A change to delMember asks for confirmation in
 * a MessageDialog before deleting the seat by id.
 */
package com.selrovia.zhdd.module.mine.team

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import app.dialog.MessageDialog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ManageTeamMemberBinding
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean

class ManageTeamMemberActivity : BaseMVVMActivity<ManageTeamMemberBinding, ManageTeamMemberViewModel>() {

    companion object {}

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.run {
            addMember.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A missing bean falls back to id 0, and missing text falls back to empty
                    // strings.
                    viewModel?.addMemberToTeam(
                        teamMemberBean.get()?.id ?: 0,
                        userPhone.get() ?: "",
                        userRemark.get() ?: ""
                    )
                }
            })
            delMember.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Deletion runs only from the confirm button's callback.
                    MessageDialog(this@ManageTeamMemberActivity).show(msg = "确定将成员移除?")
                        .setConfirmButton("确定") {
                            viewModel?.deleteMemberToTeam(
                                teamMemberBean.get()?.id ?: 0
                            )
                        }
                        .setCancelButton("取消")
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        val seatBean: TeamMemberBean = intent.getSerializableExtra("TEAM_SEAT") as TeamMemberBean
        viewModel?.userPhone?.set(seatBean.phone)
        viewModel?.userRemark?.set(seatBean.remark)
        // The delete control is shown only when the seat already has a phone number.
        binding.delMemberView.visibility = if (seatBean.phone == null) View.GONE else View.VISIBLE
        viewModel?.teamMemberBean?.set(seatBean)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_manage_team_member

    override fun getBindingVariable(): Int = BR.viewModel
}
