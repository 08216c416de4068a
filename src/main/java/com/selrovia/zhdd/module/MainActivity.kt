/*
 * Hosts the five main tabs in one container. Each tab page is added once under the tag "TabN" and
 * after that is only hidden or shown, so it keeps its views and state. initData restores the shown
 * page, builds the TabLayout and wires tab selection to showFragment. initObservers lets the view
 * model open the update dialog or select a tab. onCreate builds the update dialog and its progress
 * receiver before super.onCreate runs, and onDestroy unregisters the receiver.
 */
package com.selrovia.zhdd.module

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.dialog.UpdateDialog
import app.model.ToastUtils
import app.util3.TabReselectListener
import com.google.android.material.tabs.TabLayout
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MainViewBinding
import com.selrovia.zhdd.exposure.StatisticsService
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.course.home.CourseHomeV3Fragment
import com.selrovia.zhdd.module.event.EventFragment
import com.selrovia.zhdd.module.find.sub1.MomentV3Fragment
import com.selrovia.zhdd.module.find.v3.HomeV3Fragment
import com.selrovia.zhdd.module.youliao.YouLiaoFragment
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: five tabs (home, resources, events, courses, solutions) shown and hidden in
 * one container, so each keeps its state. Other screens switch tabs with TabChangeEvent; tapping
 * the current tab again scrolls its list to the top.
 */
class MainActivity : BaseMVVMActivity<MainViewBinding, MainViewModel>() {

    /** Order must match tabTitles and the positions of TabChangeEvent. */
    private val fragments by lazy {
        // After the activity is recreated, the fragment manager already holds pages under
        // "Tab0".."Tab4". Reusing them by tag keeps a second copy of any page from being created
        // and stacked in the container.
        arrayListOf<Fragment>(
            supportFragmentManager.findFragmentByTag("Tab0") ?: HomeV3Fragment(),
            supportFragmentManager.findFragmentByTag("Tab1") ?: MomentV3Fragment.newInstance(),
            supportFragmentManager.findFragmentByTag("Tab2") ?: EventFragment.newInstance(),
            supportFragmentManager.findFragmentByTag("Tab3") ?: CourseHomeV3Fragment.newInstance(0),
            supportFragmentManager.findFragmentByTag("Tab4") ?: YouLiaoFragment.newInstance()
        )
    }

    /**
     * Index i labels fragments[i], so both lists must keep the same length and order.
     */
    private val tabTitles by lazy {
        arrayListOf("首页", "资料", "活动", "课程", "方案")
    }
    /**
     * Index of the page now shown. It starts at 0 in every new instance, and only showFragment
     * changes it.
     */
    private var currentTab = 0

    /**
     * Starting at 0 makes the first press always more than 3000 ms after it, so the first press
     * only shows the toast.
     */
    var lastBackPressTime = 0L

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_main

    override fun getBindingVariable() = BR.viewModel

    /**
     * The first back press only shows a toast; a second one within 3000 ms finishes the screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down counts, so the key-up of the same press is never taken as the second
        // press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            // Worked example: a press at 10000 ms shows the toast, and a press at 12500 ms (2500 ≤
            // 3000) finishes. If the second press came at 14000 ms instead (4000 > 3000), it would
            // only show the toast again and restart the window.
            if (currentTime - lastBackPressTime > 3000) {
                ToastUtils.show("再按一次退出" + getString(R.string.app_name))
                lastBackPressTime = currentTime
                return true
            } else {
                // After finish the event still goes on to super.dispatchKeyEvent.
                finish()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {
        super.initData()
        supportFragmentManager.beginTransaction().apply {
            // After recreation every restored page may be attached and visible at once, so all
            // pages except the current one are hidden here.
            fragments.forEachIndexed { i, f -> if (i != currentTab && f.isAdded) hide(f) }
            if (!fragments[currentTab].isAdded) {
                // The tag lets a later recreation find this page again through findFragmentByTag
                // in the fragments list.
                add(binding.contentFrame.id, fragments[currentTab], "Tab$currentTab")
            } else {
                show(fragments[currentTab])
            }
        }.commit()
        // Tabs are added before the selection listener below is attached, so the TabLayout's
        // automatic selection of the first tab does not call showFragment.
        for (title in tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabReselectListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moves from the page in currentTab to the tapped position; showFragment returns
                // early when they are the same.
                tab?.let { showFragment(currentTab, it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Each page listens for ScrollToTopEvent and compares the position with its own
                // index.
                tab?.let { EventBus.getDefault().post(Event.ScrollToTopEvent(it.position)) }
            }
        })
        viewModel?.loadVersion()
        viewModel?.getHomeSplashAd()
        viewModel?.getUserInfo()
        // uploads the queued exposures, while the app is in the foreground
        startService(Intent(this, StatisticsService::class.java))
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // Flipped on every prompt, so a second prompt of the same version still notifies.
            showVersion.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The !! throws if showVersion changes while version is still null, so version
                    // must be set before showVersion is flipped.
                    upgradeDialog.show(version.get()!!)
                }
            })
            val pageChanged = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A position with no tab (e.g. 5) selects nothing.
                    changePage.get()?.let { binding.tabLayout.getTabAt(it)?.select() }
                }
            }
            // Both symbols share one callback, and it reads only changePage. The view model must
            // therefore set changePage before it flips either symbol.
            changeTopPageSymbol.addOnPropertyChangedCallback(pageChanged)
            changePageSymbol.addOnPropertyChangedCallback(pageChanged)
        }
    }

    private fun showFragment(from: Int, to: Int) {
        // Returning here also keeps a repeated call from hiding and then re-showing the same page.
        if (currentTab == to) return
        // currentTab is updated before the commit, so it names the new page even while the
        // transaction is still pending.
        currentTab = to
        supportFragmentManager.beginTransaction().apply {
            hide(fragments[from])
            if (!fragments[to].isAdded) {
                add(binding.contentFrame.id, fragments[to], "Tab$to")
            } else {
                show(fragments[to])
            }
        }.commitAllowingStateLoss()
    }

    /** Forwards the download progress of UpdateDownloader to the dialog. */
    class LocalReceiver(private val upgradeDialog: UpdateDialog) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without extras reports progress 0 and an empty message instead of
            // failing.
            val progress: Int = intent?.extras?.getInt("progress") ?: 0
            val msg: String = intent?.extras?.getString("msg") ?: ""
            upgradeDialog.onDownloadProgress(progress, msg)
        }
    }

    private lateinit var localReceiver: LocalReceiver

    private lateinit var upgradeDialog: UpdateDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog and receiver exist before super.onCreate runs initData/initObservers.
        upgradeDialog = UpdateDialog(this)
        localReceiver = LocalReceiver(upgradeDialog)
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver. The action
        // "update_progress" must match what the download side sends.
        ContextCompat.registerReceiver(this, localReceiver, IntentFilter("update_progress"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // super.onCreate runs initData and initObservers, which use upgradeDialog, so the lateinit
        // fields above must already be set.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; calling it again, or without that registration,
        // throws IllegalArgumentException.
        unregisterReceiver(localReceiver)
    }
}
