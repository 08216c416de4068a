/*
 * A classic ViewPager adapter over a fixed fragment list. It can narrow each page to a fraction of
 * the pager width so neighbouring pages peek in. The width comes either from the constructor or
 * from the centerPeek flag.
 */
package com.selrovia.zhdd.module.find.sub1

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter : FragmentPagerAdapter {
    private var fragmentList: List<Fragment>? = null
    /**
     * A value of 1f also means "not specified", which lets centerPeek decide the width.
     */
    private var pageWidth = 1f
    var centerPeek = false

    constructor(fm: FragmentManager, fragmentList: List<Fragment>?) : super(fm) {
        this.fragmentList = fragmentList
    }

    /**
     * @param pageWidth 页面宽度占ViewPager宽度的比例
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>?, pageWidth: Float) : super(fm) {
        this.fragmentList = fragmentList
        this.pageWidth = pageWidth
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        // A null list gives zero pages.
        return if (fragmentList == null) 0 else fragmentList!!.size
    }

    /**
     * 未指定页面宽度时，centerPeek为true则页面占0.8宽度，露出两侧页面
     */
    override fun getPageWidth(position: Int): Float {
        var width = pageWidth
        // For example, a width of 0.9f is returned as 0.9 whatever centerPeek is. The default 1f
        // with centerPeek true becomes 0.8.
        if (pageWidth == 1f) width = if (centerPeek) 0.8f else 1f
        return width
    }

}
