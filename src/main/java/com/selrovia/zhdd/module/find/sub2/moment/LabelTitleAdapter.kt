/*
 * Supplies one tab title per label for the fragment's magic indicator. Each title shifts from grey
 * to dark text as it becomes selected. Tapping a title runs the onLabelClick extension, which
 * stores that label's id on the fragment, moves the indicator to the tab and reloads the
 * resources.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.content.Context
import android.graphics.Color
import android.view.View
import com.selrovia.zhdd.model.vo.bean.LabelBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class LabelTitleAdapter(
    private val labels: ArrayList<LabelBean>,
    private val fragment: MomentChildV3dFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return labels.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        // A label with no name shows its position instead, so the third tab reads "2".
        colorTransitionPagerTitleView.text = labels[index].name?:index.toString()
        colorTransitionPagerTitleView.textSize = 12f
        colorTransitionPagerTitleView.normalColor = Color.parseColor("#B3666666")
        colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
        colorTransitionPagerTitleView.setOnClickListener { view -> fragment.onLabelClick(labels, index, view) }
        return colorTransitionPagerTitleView
    }

    /**
     * Returning null leaves the tabs without an underline or other indicator drawing.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    companion object{
        // Selects the tapped label in the indicator and reloads the resources for it.
        fun MomentChildV3dFragment.onLabelClick(labels: ArrayList<LabelBean>, index: Int, view:View) {
            // A label without an id sets labelId to 0.
            labelId = labels[index].id ?: 0
            binding.magicIndicator.onPageSelected(index)
            // A scroll offset of 0 places the indicator exactly on the selected tab rather than
            // partway between tabs.
            binding.magicIndicator.onPageScrolled(index, 0f, 0)
            loadResources()
        }
    }
}
