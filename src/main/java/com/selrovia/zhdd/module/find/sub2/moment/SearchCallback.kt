/*
 * Each change of the observed property resets paging to page 1 and reloads, but only while the
 * fragment is visible; otherwise the change is ignored.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import androidx.databinding.Observable

class SearchCallback(private val model: MomentChildViewModel, private val fragment: MomentChildFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (fragment.isVisibleToUser) {
            fragment.pageNum = 1
            fragment.loadSourceData()
        }
    }
}
