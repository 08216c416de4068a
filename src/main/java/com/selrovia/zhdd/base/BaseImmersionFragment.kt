/*
 * Base fragment that turns on ImmersionBar handling for its subclasses. Each lifecycle and
 * visibility callback first runs the parent implementation, then passes the same argument to a
 * SimpleImmersionProxy built on this fragment, so the library can tell when the fragment becomes
 * visible. A view map is kept alongside it and emptied when the view is destroyed.
 */
package com.selrovia.zhdd.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.core.viewmodel.BaseViewModel
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy

abstract class BaseImmersionFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>(), SimpleImmersionOwner {
    var viewCache2 = mutableMapOf<Int, View>()
    /**
     * Created with this fragment as its owner, so the proxy can call back into
     * immersionBarEnabled.
     */
    val lifecycleHelper: SimpleImmersionProxy = SimpleImmersionProxy(this)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleHelper.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleHelper.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleHelper.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleHelper.setUserVisibleHint(isVisibleToUser)
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Emptying the map here stops it holding views from a destroyed view hierarchy while the
     * fragment instance lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    override fun clearViewCache() {
        viewCache2.clear()
    }
}
