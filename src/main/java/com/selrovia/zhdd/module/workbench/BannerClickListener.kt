/*
 * Handles taps on the course banner: only entries whose type is 4 open live course details, with
 * the entry id passed as a string.
 */
package com.selrovia.zhdd.module.workbench

import com.selrovia.zhdd.model.vo.bean.NoticeBannerBean
import com.youth.banner.listener.OnBannerListener

import app.util3.LiveRoomNavigator

class BannerClickListener : OnBannerListener<NoticeBannerBean> {
    override fun OnBannerClick(
        data: NoticeBannerBean?,
        position: Int
    ) {
        when (data?.type) {
            4 -> {
                // A null entry has a null type and never reaches this branch, so data is non-null
                // here.
                LiveRoomNavigator.openLiveCourseDetails(data?.id.toString())
            }
        }

    }

}
