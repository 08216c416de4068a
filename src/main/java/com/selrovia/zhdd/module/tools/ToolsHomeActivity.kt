/*
 * Shows a three-column grid of tool tiles and routes each tap to a screen chosen by the tile's
 * label and the signed-in user's membership. initData builds a WorkBenchManagerAdapter, fills it
 * from toolItems and registers one click listener that switches on the item name. Most tiles open
 * CommonWebActivity with a CommonWebBean carrying a title, display flags and an H5 URL ending in
 * the user id. Users without VIP status go to GuideVipActivity instead, and the "顾问团" tile also
 * splits on the user's expert count. User data is read from the UserSession singleton at tap time,
 * not cached here.
 */
package com.selrovia.zhdd.module.tools

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ToolsHomeBinding
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.expert.choose.ChooseExpertActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.workbench.WorkBenchManagerAdapter
import com.selrovia.zhdd.widget.GridSpacingItemDecoration

import app.history.UserSession
import app.util3.HostConfig
import app.util3.ZddUrlBuilder

class ToolsHomeActivity : BaseMVVMActivity<ToolsHomeBinding, ToolsHomeViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_tools_home
    }

    override fun getBindingVariable(): Int {

        return BR.viewModel
    }
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var workBenchManagerAdapter: WorkBenchManagerAdapter
    override fun initData() {
        super.initData()
        workBenchManagerAdapter = WorkBenchManagerAdapter(this)
        // Three columns, so the six entries in toolItems fill two rows.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.adapter = workBenchManagerAdapter
        // toolItems already exists here because property initializers run when the activity is
        // constructed, before initData is called.
        workBenchManagerAdapter.setData(toolItems,true)
        binding.listView.addItemDecoration(GridSpacingItemDecoration(3, 70, false, 0))
        // One listener serves every tile and dispatches on the item's name, so a label in
        // toolItems with no matching branch below does nothing when tapped.
        workBenchManagerAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
            override fun onItemClick(item: LocalImageConteBean, position: Int) {
                // Branch labels must equal the names in toolItems character for character.
                when (item.getName()) {
                    "云名片" ->{
                        // The only tile with no VIP check; its URL comes from
                        // ZddUrlBuilder.cardUrl() rather than from h5BaseUrl.
                        val commonWebBean = CommonWebBean()
                        commonWebBean.setTitile("云名片")
                        commonWebBean.setRightIcon(true)
                        commonWebBean.setReplaceTitle(true)
                        commonWebBean.setShowFloatView(true)
                        commonWebBean.setUrl(ZddUrlBuilder.cardUrl())
                        val bundle = Bundle()
                        // CommonWebActivity receives the configured page as a Serializable extra
                        // under the key COMMONBEAN; every web branch below uses the same key.
                        bundle.putSerializable("COMMONBEAN", commonWebBean)
                        openActivity(CommonWebActivity::class.java, bundle)
                    }

                    "云学堂" -> {
                        // A missing account, user or isvip value counts as 0, which sends the user
                        // to GuideVipActivity; any positive value, for example 2, opens the page.
                        if ((UserSession.getInstance().getAccountInfo()?.getUser()?.getIsvip() ?: 0) > 0) {
                            val commonWebBean = CommonWebBean()
                            commonWebBean.setTitile("云学堂")
                            commonWebBean.setRightIcon(true)
                            commonWebBean.setReplaceTitle(true)
                            commonWebBean.setShowFloatView(true)
                            // The H5 route sits after the # fragment with the user id appended as
                            // a query parameter; if the id is null, string concatenation writes
                            // the text null into the URL.
                            commonWebBean.setUrl(HostConfig.h5BaseUrl + "indexJump.html#/pages/managementCenter/businessSchool/home?user_id=" +
                                    UserSession.getInstance().getAccountInfo()?.getUser()?.getUserId())
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", commonWebBean)
                            openActivity(CommonWebActivity::class.java, bundle)
                        } else {
                            openActivity(GuideVipActivity::class.java)
                        }
                    }

                    "微官网" -> {
                        // Same gate and URL pattern as "云学堂", pointing at the site route.
                        if ((UserSession.getInstance().getAccountInfo()?.getUser()?.getIsvip() ?: 0) > 0) {
                            val commonWebBean = CommonWebBean()
                            commonWebBean.setTitile("微官网")
                            commonWebBean.setRightIcon(true)
                            commonWebBean.setReplaceTitle(true)
                            commonWebBean.setShowFloatView(true)
                            commonWebBean.setUrl(HostConfig.h5BaseUrl + "indexJump.html#/pages/cardWesite/index?user_id=" +
                                    UserSession.getInstance().getAccountInfo()?.getUser()?.getUserId())
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", commonWebBean)
                            openActivity(CommonWebActivity::class.java, bundle)
                        } else {
                            openActivity(GuideVipActivity::class.java)
                        }
                    }

                    "微课程" -> {
                        // This tile requires isvip to equal exactly 1. A value of 2 passes the > 0
                        // checks of the other tiles but opens GuideVipActivity here, and a null
                        // isvip also fails.
                        if (UserSession.getInstance().getAccountInfo()?.getUser()?.getIsvip() == 1) {
                            val commonWebBean = CommonWebBean()
                            commonWebBean.setTitile("微课程")
                            commonWebBean.setRightIcon(true)
                            commonWebBean.setReplaceTitle(true)
                            commonWebBean.setShowFloatView(true)
                            commonWebBean.setUrl(HostConfig.h5BaseUrl + "indexJump.html#/pages/managementCenter/businessSchool/course?user_id=" + UserSession.getInstance().getAccountInfo()?.getUser()?.getUserId())
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", commonWebBean)
                            openActivity(CommonWebActivity::class.java, bundle)
                        } else {
                            openActivity(GuideVipActivity::class.java)
                        }
                    }

                    "资料包" -> {
                        // Same > 0 gate as "云学堂", with the material route.
                        if ((UserSession.getInstance().getAccountInfo()?.getUser()?.getIsvip() ?: 0) > 0) {
                            val commonWebBean = CommonWebBean()
                            commonWebBean.setTitile("资料包")
                            commonWebBean.setRightIcon(true)
                            commonWebBean.setReplaceTitle(true)
                            commonWebBean.setShowFloatView(true)
                            commonWebBean.setUrl(HostConfig.h5BaseUrl + "indexJump.html#/pages/managementCenter/businessSchool/material?user_id=" +
                                    UserSession.getInstance().getAccountInfo()?.getUser()?.getUserId())
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", commonWebBean)
                            openActivity(CommonWebActivity::class.java, bundle)
                        } else {
                            openActivity(GuideVipActivity::class.java)
                        }
                    }

                    "顾问团" -> {
                        if ((UserSession.getInstance().getAccountInfo()?.getUser()?.getIsvip() ?: 0) > 0) {
                            // For VIP users, a positive expert count opens the team web page; a
                            // count of 0 or a null count sends them to ChooseExpertActivity.
                            if ((UserSession.getInstance().getAccountInfo()?.getUser()?.getMyExpertNum() ?: 0) > 0) {
                                val commonWebBean = CommonWebBean()
                                commonWebBean.setTitile("顾问团")
                                commonWebBean.setRightIcon(true)
                                commonWebBean.setReplaceTitle(true)
                                commonWebBean.setShowFloatView(true)
                                commonWebBean.setUrl(HostConfig.h5BaseUrl + "indexJump.html#/pages/toolLibrary/expertTeam/index?user_id=" +
                                        UserSession.getInstance().getAccountInfo()?.getUser()?.getUserId())
                                val bundle = Bundle()
                                bundle.putSerializable("COMMONBEAN", commonWebBean)
                                openActivity(CommonWebActivity::class.java, bundle)
                            } else {
                                openActivity(ChooseExpertActivity::class.java)
                            }
                        } else {
                            openActivity(GuideVipActivity::class.java)
                        }
                    }
                }
            }
        })
    }
    /**
     * List order sets the grid order, which differs from the order of the branches above; the last
     * three tiles pass the same drawable number.
     */
    private val toolItems: ArrayList<LocalImageConteBean> = arrayListOf<LocalImageConteBean>(
        LocalImageConteBean("云名片", 2131231240),
        LocalImageConteBean("云学堂", 2131231242),
        LocalImageConteBean("微课程", 2131231238),
        LocalImageConteBean("资料包", 2131231236),
        LocalImageConteBean("顾问团", 2131231236),
        LocalImageConteBean("微官网", 2131231236)

    )
}
