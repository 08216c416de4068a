/*
 * Supplies the tab titles and the underline indicator for the news categories, with one title per
 * NewsTypeBean in the list from NewsActivity. Tapping a title jumps the activity's pager to the
 * same index without animation, so the list order must match the fragment order.
 */
package com.selrovia.zhdd.module.news

import android.content.Context
import android.graphics.Color

import androidx.viewpager.widget.ViewPager

import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.NewsTypeBean

import app.model.ToastUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 资讯分类标签，点击后切换到对应的子页面
 */
class NewsTabAdapter(private val list: ArrayList<NewsTypeBean>,val activity: NewsActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(Color.parseColor("#FDCF00"))
        // MODE_EXACTLY draws the underline at a fixed 24 dp width instead of the title's width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.lineWidth = ToastUtils.dp2px(24).toFloat()
        return linePagerIndicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        colorTransitionPagerTitleView.text = list[index].name
        colorTransitionPagerTitleView.textSize = 14f
        colorTransitionPagerTitleView.normalColor = Color.parseColor("#666666")
        colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FDCF00")
        // Looks up the pager again on every click and passes smoothScroll false, so pages switch
        // instantly.
        colorTransitionPagerTitleView.setOnClickListener { v ->
            activity.findViewById<ViewPager>(R.id.chidlVp).setCurrentItem(index, false)
        }
        return colorTransitionPagerTitleView
    }
}
