/*
 * Binds each page of the business-circle banner. It loads an image whose URL is the session's
 * image root path followed by the banner's link url. On tap, it passes the banner, the fragment's
 * view model and the fragment's activity to the shared jump handler.
 */
package com.selrovia.zhdd.module.find.v3

import android.annotation.SuppressLint
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.module.group.BusinessCircleBannerAdapter
import com.selrovia.zhdd.module.group.BussienessCirleBannerHolder
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.BannerJumpHandler

class BusinessCircleBannerBinder(
    list: ArrayList<BannerJumpBean>,
    private val fragment: HomeV3Fragment
) : BusinessCircleBannerAdapter<BannerJumpBean>(list) {

    @SuppressLint("CheckResult")
    override fun onBindView(
        holder: BussienessCirleBannerHolder,
        data: BannerJumpBean,
        position: Int,
        pageSize: Int
    ) {
        val activity = fragment.requireActivity()
        val url = StringBuilder().apply {
            append(UserSession.instanceLazy.accountInfo?.imageRootPath).append(data.linkurl)
        }.toString()
        ImageLoader.loadImage(activity, url, holder.image)
        // The activity is fetched again when the banner is tapped, so a tap after the fragment
        // detaches throws.
        holder.itemView.setOnClickListener {
            BannerJumpHandler.handleBannerJump(
                fragment.viewModel,
                fragment.requireActivity(), data
            )
        }
    }
}
