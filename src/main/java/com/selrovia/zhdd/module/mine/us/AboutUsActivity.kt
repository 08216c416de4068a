/*
 * Shows a list of "about us" entries where only one can be expanded at a time. The view model
 * builds the entries from string arrays and posts them through aboutUsData. The observer hands
 * them to the adapter, and a tap marks only the tapped entry as open.
 */
package com.selrovia.zhdd.module.mine.us

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.AboutUsBinding
import com.selrovia.zhdd.model.vo.bean.AboutUsBean

class AboutUsActivity : BaseMVVMActivity<AboutUsBinding, AboutUsViewModel>() {

    override fun initData() {
        super.initData()
        aboutUsAdapter = AboutUsAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.aboutRv).adapter = aboutUsAdapter
        // Every bean is closed first, then the tapped one is opened, so at most one entry is
        // expanded; tapping the open entry keeps it open.
        aboutUsAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in aboutUsAdapter.data) {
                bean.isOpen = false
            }
            (adapter.data[position] as AboutUsBean).isOpen = true
            // The whole list is redrawn because two rows can change: the one that was open and the
            // one just tapped.
            aboutUsAdapter.notifyDataSetChanged()
        }
        // The built list arrives later through the aboutUsData observer.
        viewModel?.initAboutUs()

    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_about_us

    override fun getBindingVariable() = BR.viewModel

    override fun initObservers() {
        super.initObservers()
        viewModel?.aboutUsData?.observe(this) {
            aboutUsAdapter.setNewInstance(it)
            aboutUsAdapter.notifyDataSetChanged()
        }
    }

    lateinit var aboutUsAdapter: AboutUsAdapter

}
