/*
 * Shows the account balance screen, with a tab pager of income records and, for most users,
 * withdrawal records. initData picks the tabs and header layout based on the session's isvip
 * value. It then builds the pager before the indicator that binds to it, requests wallet records
 * page 1, and shows the finance tips on first visit. initViewObservable links view-model fields to
 * UI reactions: balance text, record reloads, the tips dialog and the withdraw flow. The withdraw
 * flow first checks that the account has a unionId.
 */
package com.selrovia.zhdd.module.workbench.balance

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.fragment.app.Fragment
import app.model.ToastUtils
import app.history.UserSession
import app.util3.PreferenceStore
import app.dialog.MessageDialog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.BalanceBinding
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.mine.setting.SettingActivity
import com.selrovia.zhdd.module.workbench.balance.income.IncomeRecordFragment
import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawActivity
import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawRecordFragment
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class BalanceActivity: BaseMVVMActivity<BalanceBinding, BalanceViewModel>() {
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    /**
     * tabTitles and fragments are parallel lists: the title at index i labels the fragment at
     * index i. Both start with the income entry, and initData may append a withdraw entry to each,
     * so any change must keep them aligned.
     */
    val tabTitles: ArrayList<String> = java.util.ArrayList<String>(listOf("收入明细"))
    val fragments: ArrayList<Fragment> = java.util.ArrayList<Fragment>(
        listOf<Fragment>(
            IncomeRecordFragment()
        )
    )

    override fun initViewObservable() {
        super.initViewObservable()
        // Copies both amounts from walletData into the string fields the layout shows whenever the
        // wallet object is replaced.
        viewModel?.walletData?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val data = viewModel?.walletData?.get()
                viewModel?.balance?.set(data?.accountBalance.toString())
                viewModel?.withdrawalBalance?.set(data?.withdrawalBalance.toString())
            }
        })

        viewModel?.refreshWithDraw?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change to refreshWithDraw reloads from page 1, so the view model only needs
                // to toggle the field.
                viewModel?.getUserWalletRecord(1)
            }
        })

        viewModel?.showTips?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showFinanceTips()
            }
        })


        viewModel?.gotoWithDraw?.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Withdrawing requires a unionId on the session user. Without one, a dialog offers
                // to open SettingActivity instead.
                val accountInfo: AccountInfoBean? = UserSession.getInstance().accountInfo
                if (accountInfo?.user?.unionId != null) {
                    viewModel?.startActivity(WithDrawActivity::class.java)
                } else {
                    // 先去授权吧
                    val dialog = MessageDialog(this@BalanceActivity)
                    dialog.show("温馨提示", "提现需要授权并绑定微信")
                        .setCancelButton("算啦")
                        .setConfirmButton("去授权") { view: View? ->
                            viewModel?.startActivity(
                                SettingActivity::class.java
                            )
                        }
                }
            }
        })
    }


    /**
     * Builds one title view per entry in tabs. Tab positions therefore come from the list order,
     * which must match the fragments given to the pager.
     */
    fun setupNavigator(tabs: ArrayList<String>) {
        val toolbarNavigator = CommonNavigator(this)
        toolbarNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FDCF00"))
                indicator.setMode(2)
                // The indicator line measures 18 dp by 3 dp, converted to pixels by ToastUtils.dp.
                indicator.setLineWidth(ToastUtils.dp(18).toFloat())
                indicator.setLineHeight(ToastUtils.dp(3).toFloat())
                return indicator
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleIndicatorTView: ScaleTransitionColorPagerTitleView =
                    ScaleTransitionColorPagerTitleView(context)
                titleIndicatorTView.setText(tabs.get(index))
                titleIndicatorTView.setTextSize(15f)
                titleIndicatorTView.setNormalColor(Color.parseColor("#999999"))
                titleIndicatorTView.setSelectedColor(Color.parseColor("#333333"))

                // Tapping a title jumps straight to that page, with smooth scrolling off.
                titleIndicatorTView.setOnClickListener {
                    binding.viewPager.setCurrentItem(
                        index,
                        false
                    )
                }
                return titleIndicatorTView
            }
        })
        binding.tabIndicator.setNavigator(toolbarNavigator)
        // Keeps the indicator in sync when the user swipes the pager, not only when titles are
        // tapped.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    override fun initData() {
        super.initData()
        val accountInfo: AccountInfoBean? = UserSession.getInstance().accountInfo
        val isvip = accountInfo?.user?.isvip

        // Only isvip equal to 3 hides the withdraw tab. A null session or user gives false here,
        // so those users also get the withdraw tab, for example two tabs when isvip is null.
        val user = isvip == 3
        if (!user) {
            tabTitles.add("提现记录")
            // Must run before setupViewPager and setupNavigator, which read the lists only once.
            fragments.add(WithDrawRecordFragment())
        }

        binding.tagView.setText("温馨提示:子账号分享的学堂被用户购买之后的返佣都会被汇总到管理员的账户中")
        binding.tagView.setTextSpace(ToastUtils.dp(5))
        binding.tagView.setTextTag(intArrayOf(R.mipmap.ic_workbench_danger))

        // Repeats the same isvip == 3 test to swap the header. The value 3 shows the commission
        // title and notice, while any other value shows the balance title and withdraw controls.
        if (UserSession.getInstance().accountInfo?.user?.isvip == 3) {
            binding.withdrawText.visibility = View.GONE
            binding.tagView.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.titleView.setText("佣金金额（元）")
        } else {
            binding.titleView.setText("账户余额（元）")
            binding.withdrawText.visibility = View.VISIBLE
            binding.tagView.visibility = View.GONE
            binding.footerLayout.visibility = View.VISIBLE
        }
        // The pager is set up before the navigator because ViewPagerHelper.bind inside
        // setupNavigator needs the pager's adapter already in place.
        setupViewPager(tabTitles)
        setupNavigator(tabTitles)
        viewModel?.getUserWalletRecord(1)

        // The preference defaults to false, so the tips open on the first visit. showFinanceTips
        // stores true, so later visits skip them unless the view model toggles showTips.
        val isShowTips: Boolean = PreferenceStore.getBooleanWithDefault(
            "BALANCE_TIPS",
            false
        )
        if (!isShowTips) {
            showFinanceTips()
        }
    }


    fun setupViewPager(tabTitles: ArrayList<String>) {
        // Takes its pages from the fragments field, not from the parameter, so the lists must
        // already be final when this runs.
        childVpAdapter2Adapter = ViewPagerAdapter(
            supportFragmentManager, fragments
        )
        binding.viewPager.setAdapter(childVpAdapter2Adapter)
    }


    fun showFinanceTips() {
        val dialog: MessageDialog = MessageDialog(
            this@BalanceActivity
        )
        dialog.show(
            "财务管理",
            """
                    1、查看云学堂所有获得的分润收益
                    2、年费会员5:5分润
                    3、付费课程/资料（根据具体分润佣金）
                    """.trimIndent(),
            gravity = Gravity.START
        )
            .setConfirmButton(
                "我知道了"
            )
        // The flag is written as soon as the dialog is shown, whether or not the user confirms it.
        PreferenceStore.putBoolean("BALANCE_TIPS", true)
    }


    override fun getLayoutId(savedInstanceState: Bundle?):Int {
        return R.layout.activity_vip_home_page
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
