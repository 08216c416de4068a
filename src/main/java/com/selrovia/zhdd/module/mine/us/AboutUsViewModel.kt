/*
 * Supplies the toolbar title and the list of about-us entries. The list is built by pairing two
 * string resource arrays by index.
 */
package com.selrovia.zhdd.module.mine.us

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AboutUsBean

class AboutUsViewModel(application: Application) : BaseToolBarViewModel(application) {
    val aboutUsData: MutableLiveData<ArrayList<AboutUsBean>> by lazy { MutableLiveData<ArrayList<AboutUsBean>>() }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("关于我们")
    }

    fun initAboutUs() {
        // Titles and descriptions are matched by index, so the descs array needs at least as many
        // items as the titles array.
        val title = context.get()!!.resources.getStringArray(R.array.about_us_titles)
        val desc = context.get()!!.resources.getStringArray(R.array.about_us_descs)
        val list = arrayListOf<AboutUsBean>()
        for (i in title.indices){
            // Each entry starts closed.
            list.add(AboutUsBean(title[i],desc[i],false))
        }
        // postValue delivers the list to observers on the main thread.
        aboutUsData.postValue(list)
    }

}
