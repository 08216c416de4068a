/*
 * Builds the tab titles for a MagicIndicator navigator, one colour-transition text view per
 * string, and wires each title's click into the fragment. A click maps the tab index to a source
 * type, moves the fragment's indicator onto that tab, then reloads the data. The list size sets
 * the tab count.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.content.Context
import android.graphics.Color
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MomentTitleAdapter(private val titles: ArrayList<String>, private val fragment: MomentChildFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int { return titles.size }
    override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = titles[i]
        simplePagerTitleView.textSize = 12.0f
        simplePagerTitleView.normalColor = Color.parseColor("#B3666666")
        simplePagerTitleView.selectedColor = Color.parseColor("#333333")
        simplePagerTitleView.setOnClickListener(View.OnClickListener { view: View? -> onTitleClicked(fragment, i, view) })
        return simplePagerTitleView
    }
    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null means no indicator is drawn under the titles.
        return null
    }
    companion object {
        private fun onTitleClicked(fragment: MomentChildFragment, index: Int, view: View?) {
            // Index 0 maps to type 1, 1 to 3 and 2 to 4; any other index keeps the default 1, so a
            // fourth tab would also load type 1.
            var sType = 1
            when (index) {
                0 -> sType = 1
                1 -> sType = 3
                2 -> sType = 4
                else -> {}
            }
            // The type is set before loadSourceData is called at the end.
            fragment.setSourceType(sType)
            fragment.binding.magicIndicator.onPageSelected(index)
            // An offset of 0 places the indicator squarely on the tab, with no partial transition.
            fragment.binding.magicIndicator.onPageScrolled(index, 0f, 0)
            fragment.loadSourceData()
        }
    }
}
