package app.util3

import com.google.android.material.tabs.TabLayout

open class TabReselectListener : TabLayout.d_2 {

    /**
     * Empty body; subclasses may override to handle reselection.
     */
    override fun onTabReselected(tab: TabLayout.g_2?) {

    }

}
