/*
 * View model for the fragment host. setTitle writes the title text into its toolbar data.
 */
package com.selrovia.zhdd.common

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class FragmentHostViewModel(application: Application) : BaseToolBarViewModel(application) {
    fun setTitle(title: String){
        toolBarData.titleText = title
    }
}
