package com.selrovia.zhdd.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.core.viewmodel.BaseViewModel
import f.s.a.a.c
import f.s.a.a.d_2

/**
 * Each lifecycle callback runs the fragment's super first, then forwards the same argument to
 * lifecycleHelper.
 */
abstract class BaseImmersionFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>(), c {
    var viewCache2 = mutableMapOf<Int, View>()
    val lifecycleHelper: d_2 = d_2(this)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleHelper.a(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleHelper.b(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.c()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleHelper.d(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleHelper.f(isVisibleToUser)
    }

    /**
     * Always true for every subclass; a subclass must override this to answer otherwise.
     */
    override fun c(): Boolean {
        return true
    }

    /**
     * Cached views belong to the destroyed view hierarchy, so they are dropped and not reused
     * after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun clearViewCache() {
        viewCache2.clear()
    }
}
