/*
 * Hosts the five-tab main screen, where a TabLayout of custom tab views decides which of five
 * fragments is visible in the container. Selecting a tab calls showFragment with the old index,
 * which hides that fragment, adds or shows the new one and posts a TabRefreshEvent. onCreate
 * builds the update dialog before registering the receiver that forwards download progress to it,
 * and onDestroy unregisters that receiver. Two view model flags drive the rest: one opens the
 * dialog with the fetched version, and the other reloads the avatar on the last tab.
 */
package com.selrovia.zhdd.module.deprecated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.google.android.material.tabs.TabLayout
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.DeprecatedMainViewBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.course.CourseFragment
import com.selrovia.zhdd.module.expert.ExpertFragment
import com.selrovia.zhdd.module.group.GroupFragment
import com.selrovia.zhdd.module.mine.MineFragment
import com.selrovia.zhdd.widget.round.RoundImageView
import app.dialog.UpdateDialog
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.TabReselectListener
import org.greenrobot.eventbus.EventBus

class DeprecatedMainActivity : BaseMVVMActivity<DeprecatedMainViewBinding, DeprecatedMainViewModel>() {

    /**
     * Uses the same order as tabTitles and the tab positions, so tab position n shows
     * fragments[n]. The list is built once and reused, so a fragment keeps its state while hidden.
     */
    private val fragments by lazy {
        arrayListOf(
            DeprecatedHomeFragment.newInstance(1, 0),
            CourseFragment.newInstance(),
            ExpertFragment.newInstance(0),
            GroupFragment.newInstance(),
            MineFragment.newInstance()
        )
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.deprecate_activity_main

    override fun getBindingVariable() = BR.viewModel

    private val tabTitles by lazy {
        arrayListOf("发现", "课程", "专家", "小组", "我的")
    }
    /**
     * Index of the fragment now shown. It starts at 0, so the first tab's fragment is the one
     * placed at startup.
     */
    private var currentTab = 0

    /**
     * Time in milliseconds of the back press that last showed the exit hint; 0 means there has
     * been none yet.
     */
    var lastBackPressTime = 0L

    /**
     * Two back presses within 3000 ms exit. For example, a press at t=10000 with the last press at
     * 5000 shows the hint, stores 10000 and consumes the event. A second press at t=11500 comes
     * 1500 ms later, so the activity finishes and the event still goes on to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime > 3000) {
                ToastUtils.show("再按一次退出" + getString(R.string.app_name))
                lastBackPressTime = currentTime
                return true
            } else {
                finish()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {
        super.initData()
        showInitialFragment()
        // The tabs are added before the selection listener is attached, so the first tab becoming
        // selected on insertion does not reach showFragment. Fragment 0 is already in place from
        // showInitialFragment.
        setupTabs()

        // 设置Tab切换监听
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabReselectListener() {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // Only the last tab's layout has the round avatar image, so its border color
                    // changes only for position 4. onTabUnselected sets it back to the other
                    // color.
                    if (this.position == 4) {
                        customView?.apply {
                            findViewById<RoundImageView>(R.id.iv_icon)?.apply {
                                setBorderOutsideColor(Color.parseColor("#FDCF00"))
                            }
                        }
                    }
                    // currentTab still holds the old index at this point, and showFragment updates
                    // it.
                    showFragment(currentTab, this.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    if (this.position == 4) {
                        customView?.apply {
                            findViewById<RoundImageView>(R.id.iv_icon)?.apply {
                                setBorderOutsideColor(Color.parseColor("#D8D8D8"))
                            }
                        }
                    }
                }
            }
        })
        // Starts the version check. The result comes back through the showVersion callback
        // registered in initObservers.
        viewModel?.fetchVersion()
    }

    /**
     * Forwards download progress broadcasts to the dialog. Missing extras become progress 0 and an
     * empty message.
     */
    class LocalReceiver(private val upgradeDialog: UpdateDialog) : BroadcastReceiver() {


        override fun onReceive(context: Context?, intent: Intent?) {

            val progress: Int = intent?.extras?.getInt("progress") ?: 0
            val msg: String = intent?.extras?.getString("msg") ?: ""

            upgradeDialog.onDownloadProgress(progress, msg)

        }
    }

    private lateinit var localReceiver: LocalReceiver

    private lateinit var upgradeDialog: UpdateDialog

    /**
     * Listens only for the update_progress action and registers as not exported, so broadcasts
     * from other apps are not delivered. upgradeDialog must be set first, because the receiver
     * captures it.
     */
    private fun registerLocalReceiver() {
        val filter = IntentFilter().apply {
            this.addAction("update_progress")
        }
        // 创建BradcastReceiver

        localReceiver = LocalReceiver(upgradeDialog)

        // 注册
        ContextCompat.registerReceiver(this, localReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            showVersion.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // showVersion is toggled rather than set to true, so each new-version result
                    // changes its value and fires this callback. The view model sets version
                    // before the toggle, so it is filled here.
                    upgradeDialog.show(version.get()!!)
                }
            })

            refreshTabMine.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //我 tab 重新加载图像
                    binding?.tabLayout?.getTabAt(4)?.customView?.apply {
                        findViewById<ImageView>(R.id.iv_icon)?.also {
                            ImageLoader.load(this@DeprecatedMainActivity, "${UserSession.getInstance().accountInfo?.imageRootPath}${UserSession.getInstance().accountInfo?.user?.headimgurl}", it)
                        }
                    }
                }
            })
        }

    }

    private fun setupTabs() {
        // Positions 0 to 3 share one tab layout with a fixed icon chosen by index. Position 4 uses
        // the mine layout, whose icon is loaded from the session avatar URL.
        for (i in 0 until 5) {
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            val tab = tabLayout.newTab()
            if (i == 4) {
                tab.setCustomView(R.layout.ic_mine_tab_bar)
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_text).apply {
                        text = tabTitles[i]
                    }
                    findViewById<ImageView>(R.id.iv_icon).also {
                        ImageLoader.load(this@DeprecatedMainActivity, "${UserSession.getInstance().accountInfo?.imageRootPath}${UserSession.getInstance().accountInfo?.user?.headimgurl}", it)
                    }
                }
            } else {
                tab.setCustomView(R.layout.ic_main_home_tab_bar)
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_text).apply {
                        text = tabTitles[i]
                    }
                    findViewById<ImageView>(R.id.iv_icon).apply {
                        when (i) {
                            0 -> {
                                setImageResource(R.drawable.ic_discover)
                            }

                            1 -> {
                                setImageResource(R.drawable.ic_course)
                            }

                            2 -> {
                                setImageResource(R.drawable.ic_expert)
                            }

                            3 -> {
                                setImageResource(R.drawable.ic_group)
                            }
                        }
                    }
                }
            }
            tabLayout.addTab(tab)
        }
    }

    /**
     * Places the first fragment with replace. Later switches use hide, add and show, so fragments
     * are not recreated.
     */
    private fun showInitialFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragments[currentTab])
            .commit()
    }

    /**
     * Returns early when the tab already shown is reselected. On a fragment's first visit it is
     * added with the tag Tab plus its index, e.g. Tab2, and after that it is only shown; the
     * previous fragment is hidden either way. commitAllowingStateLoss lets the switch go through
     * even after the activity's state has been saved.
     */
    private fun showFragment(from: Int, to: Int) {
        if (currentTab == to) return
        currentTab = to

        supportFragmentManager.beginTransaction().apply {
            if (!fragments[to].isAdded) {
                hide(fragments[from])
                    .add(R.id.fragment_container, fragments[to], "Tab$to")
                    .commitAllowingStateLoss()
            } else {
                hide(fragments[from])
                    .show(fragments[to])
                    .commitAllowingStateLoss()
            }
        }
        // Posted after the switch, so subscribers receive the index of the tab now visible.
        EventBus.getDefault().post(Event.TabRefreshEvent(to))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建一个Dialog
        upgradeDialog = UpdateDialog(this)
        // 注册BradcastReceiver
        registerLocalReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreate.
        unregisterReceiver(localReceiver)
    }
}
