/*
 * Backs the company-test screen with three tap commands, each opening the shared in-app web page
 * on a different H5 tool. Every command fills a CommonWebBean with a title, display flags and a
 * URL built from HostConfig.h5BaseUrl plus the signed-in user's id. It then passes the bean to
 * CommonWebActivity in a Bundle. onCreate only sets the toolbar title.
 */
package com.selrovia.zhdd.module.mine.company

import android.app.Application
import android.os.Bundle
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import app.history.UserSession
import app.util3.HostConfig
import app.binding.command.Action
import app.binding.command.BindingCommand

class CompanyTestViewModel(application: Application): BaseToolBarViewModel(application) {


    /**
     * The user id comes from a null-safe chain, so with no account or user loaded, string
     * concatenation writes the text null into the query.
     */
    val personInTeamAction = BindingCommand<Any>(object :Action{
        override fun call() {
            val bean = CommonWebBean()
            bean.titile = "团队角色分析"
            bean.setRightIcon(true)
            bean.setReplaceTitle(true)
            bean.setShowFloatView(true)
            bean.url = HostConfig.h5BaseUrl + "indexJump.html#/pages/toolLibrary/testTeam/index?user_id=" + UserSession.getInstanceLazy().getAccountInfo()?.getUser()?.getUserId() + "#/"
            // The bean travels as a Serializable under the COMMONBEAN key, the same key used by
            // the other two commands.
            val param = Bundle()
            param.putSerializable("COMMONBEAN", bean)
            startActivity(CommonWebActivity::class.java, param)
        }
    })


    val humanResourceAction = BindingCommand<Any>(object :Action{
        override fun call() {
            val bean = CommonWebBean()
            bean.titile = "人力资源指数测试"
            bean.setRightIcon(true)
            bean.setReplaceTitle(true)
            bean.setShowFloatView(true)
            // Unlike the other two URLs, this one carries eventStatues=1 first, so user_id is
            // joined with & rather than ?.
            bean.url = HostConfig.h5BaseUrl + "indexJump.html#/pages/toolLibrary/testHR/index?eventStatues=1" + "&user_id=" + UserSession.getInstanceLazy().getAccountInfo()?.getUser()?.getUserId() + "#/"
            val param = Bundle()
            param.putSerializable("COMMONBEAN", bean)
            startActivity(CommonWebActivity::class.java, param)
        }
    })


    val companyHealAction = BindingCommand<Any>(object :Action{
        override fun call() {
            val bean = CommonWebBean()
            bean.titile = "企业健康体检"
            bean.setRightIcon(true)
            bean.setReplaceTitle(true)
            bean.setShowFloatView(true)
            bean.url = HostConfig.h5BaseUrl + "indexJump.html" + "#/pages/toolLibrary/healthCheck/testHome?user_id=" + UserSession.getInstanceLazy().getAccountInfo()?.getUser()?.getUserId() + "#/"
            val param = Bundle()
            param.putSerializable("COMMONBEAN", bean)
            startActivity(CommonWebActivity::class.java, param)
        }
    })

    /**
     * super.onCreate() runs first, then the title is set on toolBarData inherited from
     * BaseToolBarViewModel.
     */
    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "企业测试"
    }
}
