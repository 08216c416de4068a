/*
 * Provides six click commands for a tools screen, and each one applies the same membership gate
 * when it runs. It reads the current user's isvip value from UserSession. If that value is
 * positive, it fills a CommonWebBean with a title, a URL from ZddUrlBuilder and three display
 * flags, packs it into a Bundle and opens CommonWebActivity. Otherwise it opens GuideVipActivity.
 * The check happens at tap time, so a change in membership applies on the next tap. onCreate only
 * sets the toolbar title.
 */
package com.selrovia.zhdd.module.tools

import android.app.Application
import android.os.Bundle
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.UserSession
import app.util3.ZddUrlBuilder
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity

class ToolsHomeViewModel(application: Application): BaseToolBarViewModel(application){

    /**
     * 团队角色测试
     */
    val personInTeamAction = BindingCommand<Any>(object:Action{
        override fun call() {
            // The elvis default means a missing session account, missing user or null isvip all
            // count as 0. A signed-out user therefore takes the non-member path instead of
            // failing.
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            // Only values above zero unlock the page. Both 0 and any negative value fall to the
            // else branch.
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "团队角色分析"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                // The URL is built again on every tap rather than cached in the ViewModel.
                bean.url = ZddUrlBuilder.testTeamUrl()
                var bundle = Bundle()
                // The bean travels as a Serializable extra under the key COMMONBEAN, so whatever
                // screen reads it has to use that same key.
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                // The membership guide opens with no extras, so nothing about the requested tool
                // is passed along.
                startActivity(GuideVipActivity::class.java)
            }
        }

    })


    /**
     * 团队角色分析历史记录
     */
    val personInTeamHistoryAction = BindingCommand<Any>(object:Action{
        // Uses the same gate and bean flags as personInTeamAction. Only the title and
        // ZddUrlBuilder.testTeamHistoryUrl differ.
        override fun call() {
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "团队角色分析历史记录"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                bean.url = ZddUrlBuilder.testTeamHistoryUrl()
                var bundle = Bundle()
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                startActivity(GuideVipActivity::class.java)
            }
        }

    })


    /**
     * 人力资源指数测试
     */
    val humanResourceAction = BindingCommand<Any>(object:Action{
        // Uses the same gate and bean flags as the other commands, with its own title and
        // testHrUrl.
        override fun call() {
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "人力资源指数测试"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                bean.url = ZddUrlBuilder.testHrUrl()
                var bundle = Bundle()
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                startActivity(GuideVipActivity::class.java)
            }
        }

    })


    /**
     * 人力资源指数测试历史记录
     */
    val humanResourceHistoryAction = BindingCommand<Any>(object:Action{
        // Uses the same gate and flags, opening the history page built by testHrHistoryUrl.
        override fun call() {
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "人力资源指数测试历史记录"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                bean.url = ZddUrlBuilder.testHrHistoryUrl()
                var bundle = Bundle()
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                startActivity(GuideVipActivity::class.java)
            }
        }

    })

    /**
     * 企业健康体检
     */
    val companyHealAction = BindingCommand<Any>(object:Action{
        // Uses the same gate and flags, with the URL taken from healthCheckUrl.
        override fun call() {
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "企业健康体检"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                bean.url = ZddUrlBuilder.healthCheckUrl()
                var bundle = Bundle()
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                startActivity(GuideVipActivity::class.java)
            }
        }

    })

    /**
     * 企业健康体检历史记录
     */
    val companyHealHistoryAction = BindingCommand<Any>(object:Action{
        // Uses the same gate and flags, with the URL taken from healthHistoryUrl. Any change to
        // the shared flags has to be repeated in all six commands.
        override fun call() {
            var isVip = UserSession.instance.accountInfo?.user?.isvip?:0
            if(isVip > 0){
                var bean = CommonWebBean()
                bean.titile = "企业健康体检历史记录"
                bean.isRightIcon = true
                bean.isReplaceTitle = true
                bean.isShowFloatView = true
                bean.url = ZddUrlBuilder.healthHistoryUrl()
                var bundle = Bundle()
                bundle.putSerializable("COMMONBEAN",bean)
                startActivity(CommonWebActivity::class.java,bundle)
            }else{
                startActivity(GuideVipActivity::class.java)
            }
        }

    })

    override fun onCreate() {
        super.onCreate()
        // The title is applied after the base class's onCreate has run.
        toolBarData.setTitleText("企业急诊")
    }
}
