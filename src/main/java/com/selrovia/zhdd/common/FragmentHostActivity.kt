/*
 * Generic host screen that shows one fragment chosen by the launching intent. initData reads a
 * title extra to decide whether the toolbar appears and what it shows, setting the text through
 * the view model's toolbar data. It then maps the FRAGMENT_TYPE extra to one fragment and puts it
 * in the container with a replace transaction. Any type not listed, including a missing one, falls
 * back to the course fragment. Leaving with back posts a sticky search event.
 */
package com.selrovia.zhdd.common

import android.os.Bundle
import android.view.View
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.FragmentHostBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.course.CourseFragment
import com.selrovia.zhdd.module.deprecated.DeprecatedHomeFragment
import com.selrovia.zhdd.module.expert.ExpertFragment
import com.selrovia.zhdd.module.file.FileHomeFragment
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildFragment
import com.selrovia.zhdd.module.group.GroupFragment
import com.selrovia.zhdd.module.mine.MineV2Fragment
import com.selrovia.zhdd.module.workbench.WorkbenchFragment
import org.greenrobot.eventbus.EventBus

class FragmentHostActivity : BaseMVVMActivity<FragmentHostBinding, FragmentHostViewModel>() {
     var viewCache3 = mutableMapOf<Int, View>()
    /**
     * Values that callers put in the FRAGMENT_TYPE extra; each one is matched in initData.
     */
    companion object {
        const val TYPE_STUDY_FRAGMENT = "TYPE_STUDY_FRAGMENT"//学习
        const val TYPE_TAX_HOME_FRAGMENT = "TYPE_TAX_HOME_FRAGMENT"//同行
        const val TYPE_EXPERT_HOME_FRAGMENT = "TYPE_EXPERT_HOME_FRAGMENT"//专家
        const val TYPE_MINE_FRAGMENT = "TYPE_MINE_FRAGMENT"//我的
        const val TYPE_RESOURCE_FRAGMENT = "TYPE_RESOURCE_FRAGMENT"//资源
        const val TYPE_RESOURCE_HOME_FRAGMENT = "TYPE_RESOURCE_HOME_FRAGMENT"//资料
        const val TYPE_WORKBENCH_FRAGMENT = "TYPE_WORKBENCH_FRAGMENT"//工作台
        const val TYPE_COURSE_HOME_FRAGMENT = "TYPE_COURSE_HOME_FRAGMENT"//课程
        const val TYPE_FILE_FRAGMENT = "TYPE_FILE_FRAGMENT"//文档
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return  R.layout.activity_fragement_host
    }

    // data binding variable id
    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // Finishing is requested when the intent carries no extras.
        if (intent.extras == null) finish()
        // A missing title becomes empty, and length 0 hides the toolbar. For example, the title
        // "Files" has length 5, so the toolbar shows with that text.
        val title = intent.getStringExtra("FRAGMENT_TITLE") ?: ""
        if (title.length > 0) {
            binding.toolbarLayout.visibility = View.VISIBLE
            // When the view model is null the text is not written, but the toolbar is still made
            // visible.
            viewModel?.toolBarData?.titleText = title
        } else {
            binding.toolbarLayout.visibility = View.GONE
        }
        // Each branch returns right after its commit, so one fragment is placed per launch.
        when (intent.getStringExtra("FRAGMENT_TYPE")) {
            TYPE_STUDY_FRAGMENT -> {
                // This study type hosts the file home fragment with argument 0.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, FileHomeFragment.newInstance(0))
                    .commit()
                return
            }

            TYPE_TAX_HOME_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, GroupFragment.newInstance())
                    .commit()
                return
            }
            TYPE_EXPERT_HOME_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        ExpertFragment.newInstance(intent.extras?.getInt("SELECTED_LIABLE", 0)?:0)
                    )
                    .commit()
                return
            }
            TYPE_MINE_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MineV2Fragment.newInstance())
                    .commit()
                return
            }
            TYPE_RESOURCE_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        MomentChildFragment.newInstance(LabelBean("全部",0), 0))
                    .commit()
                return
            }

            TYPE_RESOURCE_HOME_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, DeprecatedHomeFragment.newInstance(2,intent.extras?.getInt("SELECTED_LIABLE", 0)?:0))
                    .commit()
                return
            }
            TYPE_FILE_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container,  DeprecatedHomeFragment.newInstance(4,intent.extras?.getInt("SELECTED_LIABLE", 0)?:0))
                    .commit()
                return
            }

            TYPE_COURSE_HOME_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, CourseFragment.newInstance())
                    .commit()
                return
            }

            TYPE_WORKBENCH_FRAGMENT -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, WorkbenchFragment.newInstance())
                    .commit()
                return
            }
            else -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, CourseFragment.newInstance())
                    .commit()
                return
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is posted after super and as sticky, so a subscriber that registers later still
        // receives the latest event.
        EventBus.getDefault().postSticky(Event.SearchHomeEvent(""))
    }
}
