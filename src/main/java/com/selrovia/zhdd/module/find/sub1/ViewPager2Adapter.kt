/*
 * Serves already-built fragments by position from the given list, so the page count always equals
 * the list size.
 */
package com.selrovia.zhdd.module.find.sub1

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(activity: FragmentActivity,val fragments: ArrayList<Fragment> ) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position]

}
