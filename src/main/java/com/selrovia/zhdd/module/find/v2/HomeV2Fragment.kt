/*
 * Hosts a four-page ViewPager with a tab indicator and a home popup ad dialog, all built once on
 * the first lazy load. The fragment watches two observable fields of HomeV2ViewModel. Toggling
 * changePageSymbol moves the pager to changePage. Setting homeAdBean shows the AdDialog when the
 * bean has a positive id. The dialog must exist before getHomeSplashAd is called, because the ad
 * callback only shows through a non-null bannerController. Clicking the ad records the click,
 * reports exposure, runs the banner jump and closes the dialog.
 */
package com.selrovia.zhdd.module.find.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.exposure.ExposureReporter
import app.util3.BannerJumpHandler
import app.dialog.AdDialog
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.HomeV2Binding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.module.event.EventPublicFragment
import com.selrovia.zhdd.module.find.sub1.MomentV2Fragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.GroupSquareFragment

class HomeV2Fragment : LazyFragment<HomeV2Binding, HomeV2ViewModel>() {

     override fun initViewObservable() {
         super.initViewObservable()
         viewModel?.let { vm ->
             vm.changePageSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                 override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                     // A null changePage falls back to page 0.
                     binding.viewPager.currentItem = vm.changePage.get()?:0
                 }
             })

             vm.homeAdBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                 override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                     val beanData = vm.homeAdBean.get()
                     // A null id counts as 0, so such a bean is never shown. If bannerController
                     // is still null, the show call is skipped.
                     if (beanData != null && (beanData.id ?: 0) > 0)
                         bannerController?.show(requireActivity(), beanData)
                 }
             })
         }
    }

    /**
     * Assigned only in setupViewPager. Reading it before the first lazy load throws an
     * uninitialized-property exception.
     */
    lateinit var childVpAdapter2Adapter : ViewPagerAdapter
    /**
     * The indicator matches these titles to fragments by index, so their order must stay aligned
     * with the fragments list.
     */
    val tabTitles = arrayOf("营销助手","有财有课","有财互动","有财有团")
    /**
     * Built lazily, so arguments are read on first access. A missing bundle or key yields 0 for
     * the first page's second argument.
     */
    private val fragments by lazy { arrayListOf<Fragment>(
        MomentV2Fragment.newInstance(3,arguments?.getInt("SELECTED_LIABLE", 0) ?: 0),
        com.selrovia.zhdd.module.course.home.CourseHomeFragment.newInstance(0),
        EventPublicFragment.newFragment(),
        GroupSquareFragment.newInstance()) }
    var bannerController: AdDialog? = null

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)

        // Later visibility changes stop here, so the pager adapter and dialog are not created a
        // second time.
        if (!isFirstLoad) return

        binding.indicator.bindViewPager(binding.viewPager, tabTitles)
        setupViewPager()
        bannerController = AdDialog(object : AdDialog.AdClickListener{
            override fun onAdClick(homeAdBean: BannerJumpBean?) {
                // A null bean is ignored without recording or navigating.
                homeAdBean ?: return
                viewModel?.homeAdClick(homeAdBean.id)
                ExposureReporter.uploadByType("5-4",homeAdBean.id.toString())
                BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), homeAdBean, isClick = true)
                bannerController?.dismiss()
            }
        })
        // Runs after bannerController is assigned, so a popup delivered by this request can be
        // shown.
        viewModel?.getHomeSplashAd()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this)).init()
    }

    private fun setupViewPager() {
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = childVpAdapter2Adapter
        // With a limit equal to the page count (4), every child page stays alive while swiping.
        binding.viewPager.offscreenPageLimit=fragments.size
        binding.viewPager.currentItem = 0
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {

        return R.layout.fragment_home_v2
    }

    // data binding variable id
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache when the view is destroyed.
        clearViewCache()
    }

    private val viewCache73: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() {
        viewCache73.clear()
    }

    companion object {

    }
}
