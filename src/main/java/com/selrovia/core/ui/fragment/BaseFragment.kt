package com.selrovia.core.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.IBaseViewModel
import com.trello.rxlifecycle3.components.support.RxFragment
import e.k.e_2
import e.q.o_2
import f.a.a.a.d.a
import f.n.a.g_2
import f.n.a.i_2
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must give concrete V and VM type arguments in their direct supertype, unless they
 * override provideViewModel; createViewModel reads the view model type from there.
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : RxFragment() {
    lateinit var binding: V
    var viewModel: VM? = null
        private set
    private var variableId = 0
    private var rootView: View? = null
    var viewCreated = false  // 追踪视图是否创建
        private set

    abstract fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    abstract fun getVariableId(): Int

    open fun onPreCreate() {
        // 供子类实现
    }

    open fun provideViewModel(): VM? = null

    // 从父类的泛型参数中找出 ViewModel 类型并创建实例
    fun createViewModel(): VM {
        // Only the immediate generic superclass is inspected. If it has no type argument that is a
        // Class implementing IBaseViewModel, first throws NoSuchElementException.
        return sequence { yield(this@BaseFragment::class.java.genericSuperclass!!) }
            .filter { it is ParameterizedType }
            .flatMap { (it as ParameterizedType).actualTypeArguments.asSequence() }
            .first { type -> type is Class<*> && IBaseViewModel::class.java.isAssignableFrom(type) }
            .let {
                // The unchecked cast relies on the matched type argument being VM; the binding
                // argument V is not an IBaseViewModel, so it is skipped.
                @Suppress("UNCHECKED_CAST")
                obtainViewModel(this, it as Class<VM>)
            }
    }

    fun observeUiChanges() {
        viewModel?.uc?.apply {
            startActivityEvent().observe(this@BaseFragment) {
                // CLASS takes precedence over PATH when both are present, and an event with
                // neither key is ignored. A BUNDLE value that is not a Bundle becomes null.
                if (it["CLASS"] != null) {
                    val clz = it["CLASS"] as Class<*>
                    val bundle = it["BUNDLE"] as? Bundle
                    launchActivity(clz, bundle)
                } else {
                    if (it["PATH"] != null) {
                        val path = it["PATH"] as String
                        val bundle = it["BUNDLE"] as? Bundle
                        navigateWithDefaults(path, bundle)
                    }
                }
            }

            finishEvent().observe(this@BaseFragment) {
                activity?.finish()
            }

            onBackPressedEvent().observe(this@BaseFragment) { activity?.onBackPressed() }
            silentEvent().observe(this@BaseFragment) { }
        }
    }

    fun launchActivity(clz: Class<*>, bundle: Bundle? = null) {
        val newIntent = Intent(activity, clz)
        i_2.h(newIntent,this)
        if (bundle != null) {
            newIntent.putExtras(bundle)
        }
        startActivity(newIntent)
    }

    fun launchActivityWithTransition(
        clz: Class<*>,
        bundle: Bundle?,
        targetView: View?
    ) {
        val intent = Intent(activity, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // With no target view, this starts the activity just like launchActivity without the i_2.h
        // call.
        if (targetView != null) {
            i_2.g(intent, targetView)
        }
        startActivity(intent)
    }

    fun navigateWithDefaults(path: String, bundle: Bundle? = null) {
        a.c()
            .a(path)
            .with(bundle)
            .navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId(inflater, container, savedInstanceState)
        // The last argument is false because the returned root is attached by the fragment
        // manager, not here.
        binding = e_2.g(inflater, layoutId, container, false)
        variableId = getVariableId()
        // An override of provideViewModel wins; the reflective lookup runs only when it returns
        // null.
        viewModel = provideViewModel() ?: createViewModel()
        binding.d0(variableId, viewModel)
        viewModel?.let {
            it.injectContext(requireContext())
            lifecycle.a(it)
            it.injectLifecycleProvider(this)
        }

        // If layoutId is not positive, rootView stays null and onCreateView returns null.
        if (rootView == null && layoutId > 0) {
            rootView = binding.root
        }
        // LazyFragment.setUserVisibleHint acts on hint changes only while this is true.
        viewCreated = true
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.let {
            lifecycle.c(it)
            it.removeRxBus()
        }
        // Cleared so that the next onCreateView takes its root from the new binding rather than
        // the old one.
        rootView = null
        viewCreated = false
        binding.f0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        i_2.k(this, g_2.e("tab_name" to this::class.java.simpleName))
        super.onViewCreated(view, savedInstanceState)
        // UI event observers are attached before initData, so events posted from initData already
        // have a listener.
        observeUiChanges()
        initData()
        onViewReady()
        // RxBus registration comes last, after onViewReady; onDestroyView removes it again.
        viewModel?.registerRxBus() // 确保注册RxBus
    }

    /**
     * 用于创建以当前 Fragment 为作用域的 ViewModel
     */
    open fun <T : o_2> obtainViewModel(fragment: Fragment, cls: Class<T>): T {
        val viewModel = ViewModelProvider(fragment).a(cls)
        return viewModel
    }

    open fun initData() {
        // 供子类实现
    }

    open fun onViewReady() {
        // 在 onViewCreated 中 initData 之后调用
    }
}
