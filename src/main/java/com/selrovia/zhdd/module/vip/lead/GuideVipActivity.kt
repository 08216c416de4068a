/*
 * Shows a VIP purchase screen with a personal and a company tab over a ViewPager, and a header
 * with the signed-in user's avatar, name and membership status. initData reads the starting tab
 * from the intent, adds both fragments, fills the header from UserSession's account info, and then
 * builds the tab indicator and the pager. The pager has to be built after the fragments are added,
 * because its adapter and offscreen limit use that list. initViewObservable hands each payment
 * result from the view model to PayLauncher: Alipay gets the body of payData, and WeChat gets the
 * bean as a Gson JSON string.
 */
package com.selrovia.zhdd.module.vip.lead

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.GuideVIPBinding
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.widget.indictor.ScaleTransitionPagerTitleView
import app.history.UserSession
import pay.launch.PayLauncher
import app.util3.DateUtils
import app.util2.ImageLoader
import app.model.ToastUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GuideVipActivity :BaseMVVMActivity<GuideVIPBinding, GuideVipViewModel>() {

    /**
     * Titles are matched to pages by position, so their order must stay the same as the order in
     * which initData adds the fragments; getCount returns this list's size.
     */
    private var tabTitles: ArrayList<String> = arrayListOf("个人VIP", "企业VIP")
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Page the pager opens on. It is taken from the SELECT_INDEX extra, and it is 0, the personal
     * tab, when the extra is missing.
     */
    var selectIndex = 0

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {

            // Runs on every change to payData and reads the current value, so a null PayData
            // passes a null alibody to the launcher.
            payData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    PayLauncher.payAlipay(this@GuideVipActivity, payData.get()?.alibody)
                }
            })

            // The observer is tied to this activity's lifecycle, so each posted WeChatPayBean
            // reaches the launcher only while the screen is active.
            wxPayData.observe(this@GuideVipActivity){
                val gson=Gson()
                val json: String = gson.toJson(it)
                PayLauncher.payWeixin(this@GuideVipActivity,json)
            }
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).init()
    }

    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        // A color of 0 is fully transparent, so the header background shows through the tabs.
        magicIndicator.setBackgroundColor(0)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.text = tabTitles[index]
                commonPagerTitleView.textSize = 18f
                commonPagerTitleView.normalColor = Color.parseColor("#80FFFFFF")
                commonPagerTitleView.selectedColor = Color.parseColor("#FFB88A")
                // Tapping a title moves the pager to that index; ViewPagerHelper then moves the
                // indicator to match.
                commonPagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.guideVipVp).currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.run {
                    setColors(Color.parseColor("#FABB91"))
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // With MODE_EXACTLY the underline has this fixed width, 24 dp converted to
                    // pixels, whatever the width of the title.
                    lineWidth = ToastUtils.dp(24).toFloat()
                }
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding routes the pager's scroll and page-selected callbacks to the indicator, so
        // swiping and tapping stay in sync.
        ViewPagerHelper.bind(magicIndicator, findViewById<ViewPager>(R.id.guideVipVp))
    }

    private fun initViewPager() {
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        val guideVipVp = findViewById<ViewPager>(R.id.guideVipVp)
        guideVipVp.adapter = topViewPageAdapter2
        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // tabs.
        guideVipVp.offscreenPageLimit = fragments.size
        // For example, SELECT_INDEX 1 opens the company tab directly.
        guideVipVp.currentItem = selectIndex
    }

    override fun initData() {
        super.initData()
        selectIndex = intent.getIntExtra("SELECT_INDEX", 0)
        // Personal is added first and company second, giving indices 0 and 1 to match tabTitles.
        fragments.add(PersonalVipFragment.newInstance())
        fragments.add(CompanyVipFragment.newInstance())

        val uSession = UserSession.getInstance()
        val accountInfo = uSession.accountInfo

        // The avatar URL is the account's image root path followed by the company's relative
        // headimgurl.
        val headerPath = "${accountInfo?.imageRootPath}${accountInfo?.company?.headimgurl}"
        ImageLoader.load(this, headerPath, binding.avatar)

        // Nicknames longer than 8 characters are cut to 8 and given "...", so a 10-character name
        // shows its first 8. An empty nickname falls back to the user's phone number, and
        // otherwise the nickname is used as it is.
        viewModel?.userName?.set(if((accountInfo?.company?.nickname?.length ?: 0) > 8){
            "${accountInfo?.company?.nickname?.subSequence(0, 8)}..."
        }else if (accountInfo?.company?.nickname?.isEmpty() == true) {
            "${UserSession.getInstance().accountInfo?.user?.phone}"
        } else {
            accountInfo?.company?.nickname
        })

        // isvip 1 and isvip 2 or 3 each get their own badge and an expiry line. Any other value,
        // including null, removes the badge and shows the not-a-member text.
        val isVIP = accountInfo?.user?.isvip
        when {
            isVIP == 1 -> {
                binding.userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, 2131231489),
                    null
                )
                // vip_stop_date is reformatted as yyyy.MM.dd; if it is missing, an empty string is
                // passed in its place.
                viewModel?.vipEndTime?.set(
                    "会员有效期至${
                        DateUtils.formatTimeString(
                            accountInfo?.user?.vip_stop_date ?: "",
                            "yyyy.MM.dd"
                        )
                    }"
                )
            }
            isVIP == 2 || isVIP == 3 -> {
                binding.userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, 2131231072),
                    null
                )
                viewModel?.vipEndTime?.set(
                    "会员有效期至${
                        DateUtils.formatTimeString(
                            accountInfo?.user?.vip_stop_date ?: "",
                            "yyyy.MM.dd"
                        )
                    }"
                )
            }
            else -> {
                // All four compound drawables are cleared so that no badge remains next to the
                // name.
                binding.userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                viewModel?.vipEndTime?.set("您当前未开通VIP会员")
            }
        }

        initMagicIndicator()
        initViewPager()
    }

    /**
     * Exposes the view model to the layout as the viewModel variable, which the bound fields and
     * commands use.
     */
    override fun getBindingVariable(): Int = BR.viewModel

    //设置布局
    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_guide_vip

    companion object

}
