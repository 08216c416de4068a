/*
 * Hosts a two-tab downloads screen: a pager holding a downloading fragment and a completed
 * fragment, with a MagicIndicator tab bar above it. initData reads the starting tab from the
 * intent, builds the pager and then binds the indicator to it. It also asks Aria to resume all
 * download tasks. On every resume, unfinished records in DownloadRepository are checked against
 * Aria's task state. Any task that Aria reports complete is marked with status "1" and written
 * back to the repository.
 */
package com.selrovia.zhdd.module.download

import android.graphics.Color
import android.os.Bundle
import android.content.Context
import androidx.fragment.app.Fragment
import app.history.DownloadRepository
import com.arialyy.aria.core.Aria
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.DownloadBinding
import com.selrovia.zhdd.module.download.downloaded.DownloadedFragment
import com.selrovia.zhdd.module.download.downloading.DownloadingFragment
import com.selrovia.zhdd.module.find.sub1.ViewPager2Adapter
import kotlinx.android.synthetic.main.download.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper

class DownloadActivity : BaseMVVMActivity<DownloadBinding, DownloadViewModel>() {
    lateinit var topViewPageAdapter2: ViewPager2Adapter

    /**
     * Order must match the fragments list: index 0 is the downloading tab and index 1 is the
     * completed tab.
     */
    val tabTitles = arrayListOf(
        "下载中",
        "已完成"
    )

    private val fragments = arrayListOf<Fragment>(
        DownloadingFragment.newInstance(), DownloadedFragment.newInstance()
    )

    override fun setupImmersionBar() {
        super.setupImmersionBar()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_download
    }

    override fun getBindingVariable(): Int = BR.viewModel


    /**
     * Starting tab, 0 by default; initData replaces it with the "DOWNLOAD_SELECTED_INDEX" extra
     * when extras exist.
     */
    private var selectedIndex: Int = 0
    private fun initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE)
        //设置标题
        val commonNavigator = CommonNavigator(this)
        // The tab count follows tabTitles, and each title click moves the pager to that index.
        // getIndicator returns null, so no indicator view is supplied.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int,
            ): IPagerTitleView {
                return com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView(context)
                    .apply {
                        text = tabTitles[index]
                        textSize = (18f)
                        normalColor = (0xFF888888.toInt())
                        selectedColor = android.graphics.Color.parseColor("#FDCF00")
                        setOnClickListener {
                            moreTabViewPager.setCurrentItem(index)
                        }
                    }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null;
            }
        }
        magicIndicator.navigator = commonNavigator
        // Keeps the tab bar's selection in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, moreTabViewPager)

        binding.viewPager.currentItem = selectedIndex
    }

    private fun initViewPager() {
        topViewPageAdapter2 = ViewPager2Adapter(
            this,
            fragments
        )
        moreTabViewPager?.adapter = topViewPageAdapter2
    }

    override fun initData() {
        super.initData()
        // If the intent has no extras, selectedIndex keeps its value of 0.
        intent.extras?.getInt("DOWNLOAD_SELECTED_INDEX", 0)?.also {
            selectedIndex = it
        }


        // The pager gets its adapter first, because initMagicIndicator binds the tab bar to the
        // pager and sets the current item.
        initViewPager()
        initMagicIndicator()

        // Runs each time initData runs, resuming every Aria download task, not only those tied to
        // this screen.
        Aria.download(this).resumeAllTask()


    }

    override fun onResume() {
        super.onResume()


        // Brings stored records up to date with Aria: a task can finish while this screen is away,
        // and the repository does not learn of it by itself.
        DownloadRepository.getInstanceLazy().getUnfinished()?.let {
            for (item in it) {
                item.fileName.toString()

                // Looks up Aria's record by the stored taskId; when Aria has no entity, the item
                // is skipped and left unchanged.
                Aria.download(this).getDownloadEntity(item.taskId)?.apply {
                    if (this.isComplete) {
                        item.fileStatues = "1"
                        DownloadRepository.getInstanceLazy().updateDownload(item)
                    }
                }
            }
        }


    }

    companion object {

    }
}
