/*
 * A tab-selection listener base class whose reselection callback does nothing.
 */
package app.util3

import com.google.android.material.tabs.TabLayout

abstract class TabReselectListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
