/*
 * Supplies a fresh, empty user-info field that holds null until the fragment sets the signed-in
 * account.
 */
package com.selrovia.zhdd.module.mine.share.type

import androidx.databinding.ObservableField

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean

object UserInfoFactory : () -> ObservableField<AccountInfoBean?> {
    override fun invoke(): ObservableField<AccountInfoBean?> = ObservableField()

}
