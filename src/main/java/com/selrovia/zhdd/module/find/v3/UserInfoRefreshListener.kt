/*
 * When the user property changes, reloads the fragment's avatar as a circle from the image root
 * path plus the company head image url, and rewrites the greeting line.
 */
package com.selrovia.zhdd.module.find.v3

import androidx.databinding.Observable
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.DateUtils

class UserInfoRefreshListener(
    private val viewModel: HomeV3ViewModel,
    private val fragment: HomeV3Fragment
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val accountInfoBean = viewModel.user.get()
        val activity = fragment.requireActivity()
        val url = StringBuilder().apply {
            append(UserSession.instanceLazy.accountInfo?.imageRootPath)
                .append(accountInfoBean?.company?.headimgurl)
        }.toString()
        ImageLoader.loadCircleImage(activity, url, fragment.binding.avatarImage)
        // The line is the greeting DateUtils gives for the current time, then "! ", the company
        // nickname and a trailing space, for example "<greeting>! <nickname> ".
        viewModel.nickName.set(
            StringBuilder().append(DateUtils.getGreeting(System.currentTimeMillis()))
                .append("! ").append(accountInfoBean?.company?.nickname).append(" ").toString()
        )
    }
}
