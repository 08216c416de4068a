/*
 * Merges the separate visibility signals (hidden state, user-visible hint, pause and resume, and
 * the parent's visibility) into one userVisible flag, and reports its changes as onLazyLoad and
 * onLazyUnload. Every signal goes through setUserVisible, which ignores repeats and refuses to
 * show a fragment whose parent is not visible. It then passes the change down to child
 * LazyFragments. firstLoad marks the first show after each view creation. Activity, configuration,
 * hidden, hint and destroy callbacks are also forwarded to an immersion bar proxy.
 */
package com.selrovia.core.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy
import com.hitomis.tilibrary.transfer.Transferee
import com.selrovia.core.viewmodel.BaseViewModel

abstract class LazyFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<V, VM>(), SimpleImmersionOwner {
    private val lazyDelegate = SimpleImmersionProxy(this)
    private var userVisible = false  // 追踪用户是否能看见Fragment
    private var firstLoad = true    // 标识是否为第一次加载

    override fun immersionBarEnabled(): Boolean = true

    /** Fragments that style the status bar override this. */
    override fun initImmersionBar() {
    }

    /**代理管理**/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the initial state; a hint that arrived before the view existed was dropped and is
        // read here instead.
        lazyDelegate.onActivityCreated(savedInstanceState)
        if (!isHidden && userVisibleHint) {
            setUserVisible(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lazyDelegate.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        lazyDelegate.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so the next view created for this fragment gets onLazyLoad(true) again.
        firstLoad = true // 重建视图
        loadingHandler?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lazyDelegate.onHiddenChanged(hidden)
        if (hidden) {
            setUserVisible(false)
        } else {
            setUserVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisible && userVisibleHint) {
            setUserVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies only after the first load, since the first show comes from onActivityCreated; a
        // hidden or hint-false fragment stays invisible on resume.
        if (!firstLoad && !isHidden && !userVisible && userVisibleHint) {
            setUserVisible(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyDelegate.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before a view exists are dropped; onActivityCreated reads
        // userVisibleHint later.
        if (viewCreated) {
            if (isVisibleToUser && !userVisible) {
                setUserVisible(true)
            } else if (!isVisibleToUser && userVisible) {
                setUserVisible(false)
            }
        }
    }

    private fun setUserVisible(visible: Boolean) {
        // 检查父 Fragment 是否可见
        if (visible && !isParentVisible()) {
            return
        }
        if (userVisible == visible) {
            return  // 状态未改变，直接返回
        }
        userVisible = visible
        // On show, userVisible is already true before the children are told, so their
        // isParentVisible check passes. On hide, the children are hidden first and onLazyUnload
        // runs last.
        if (visible) {
            if (firstLoad) {
                firstLoad = false
                onLazyLoad(true)
            } else {
                onLazyLoad(false)
            }
            dispatchVisibilityToChildren(true)  // 通知子 Fragment 父可见
        } else {
            dispatchVisibilityToChildren(false)  // 通知子 Fragment 父不可见
            onLazyUnload()
        }
    }

    fun isParentVisible(): Boolean {
        val parentFragment = parentFragment
        // Top-level fragments count as visible, and a parent that is not a LazyFragment is judged
        // by Fragment.isVisible.
        return if (parentFragment == null) {
            true
        } else if (parentFragment is LazyFragment<*, *>) {
            (parentFragment as LazyFragment<*, *>).userVisible
        } else {
            parentFragment.isVisible
        }
    }

    open fun onLazyLoad(isFirstLoad: Boolean) {
    }

    open fun onLazyUnload() {
    }

    fun dispatchVisibilityToChildren(visible: Boolean) {
        val fragments = childFragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }
        for (fragment in fragments) {
            if (fragment is LazyFragment<*, *>) {
                val childLazyFragment =
                    fragment
                // Hidden children and children with a false hint are skipped, so their own state
                // is left unchanged.
                if (!childLazyFragment.isHidden && childLazyFragment.userVisibleHint) {
                    childLazyFragment.setUserVisible(visible)
                }
            }
        }
    }

    /**
     * Destroyed together with the view in onDestroyView when it is set.
     */
    var loadingHandler: Transferee? = null
}
