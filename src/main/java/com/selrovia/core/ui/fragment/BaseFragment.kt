/*
 * Base class for data-bound fragments. onCreateView inflates the layout from getLayoutId and gets
 * a view model, either from provideViewModel or by reading the fragment's generic superclass. It
 * binds the view model under getVariableId and adds it as a lifecycle observer. onViewCreated
 * connects the view model's UI events to activity launches, ARouter navigation, finishing and back
 * presses, then runs the subclass hooks in a fixed order. onDestroyView removes the observer and
 * bus registration and unbinds, so each view creation starts from a new binding.
 */
package com.selrovia.core.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.putReferrerTrackNode
import com.dylanc.tracker.trackNode
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.IBaseViewModel
import com.trello.rxlifecycle3.components.support.RxFragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : RxFragment() {
    lateinit var binding: V
    /**
     * Null until the first onCreateView, then reassigned each time a view is created.
     */
    var viewModel: VM? = null
        private set
    private var variableId = 0
    private var rootView: View? = null
    /**
     * True only between onCreateView and onDestroyView; LazyFragment reads it to ignore visibility
     * hints that arrive before a view exists.
     */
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

    /**
     * Return an instance to skip the reflective lookup in createViewModel; returning null falls
     * back to it.
     */
    open fun provideViewModel(): VM? = null

    // 从父类的泛型参数中找出 ViewModel 类型并创建实例
    fun createViewModel(): VM {
        // Only the immediate generic superclass is examined. For HomeFragment :
        // BaseFragment<FragmentHomeBinding, HomeViewModel> the arguments are [FragmentHomeBinding,
        // HomeViewModel], and the first one that is a Class assignable to IBaseViewModel is taken.
        // If the superclass has no type arguments, or none matches, first throws
        // NoSuchElementException, so an intermediate subclass must pass the type on or override
        // provideViewModel.
        return sequence { yield(this@BaseFragment::class.java.genericSuperclass!!) }
            .filter { it is ParameterizedType }
            .flatMap { (it as ParameterizedType).actualTypeArguments.asSequence() }
            .first { type -> type is Class<*> && IBaseViewModel::class.java.isAssignableFrom(type) }
            .let {
                @Suppress("UNCHECKED_CAST")
                obtainViewModel(this, it as Class<VM>)
            }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so this needs a created view and is called from
     * onViewCreated; the observers go away with the view.
     */
    fun observeUiChanges() {
        viewModel?.uc?.apply {
            startActivityEvent().observe(viewLifecycleOwner) {
                // A map with CLASS starts that activity and ignores PATH; with only PATH it routes
                // through ARouter; with neither nothing happens. BUNDLE is optional in both cases.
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

            finishEvent().observe(viewLifecycleOwner) {
                activity?.finish()
            }

            onBackPressedEvent().observe(viewLifecycleOwner) { activity?.onBackPressed() }
            // Observed with an empty body, so this event has no effect here.
            silentEvent().observe(viewLifecycleOwner) { }
        }
    }

    fun launchActivity(clz: Class<*>, bundle: Bundle? = null) {
        val newIntent = Intent(activity, clz)
        // Records this fragment as the tracking referrer of the started activity.
        newIntent.putReferrerTrackNode(this)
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
        // With no target view, this starts the activity just like launchActivity without the
        // referrer of this fragment.
        if (targetView != null) {
            intent.putReferrerTrackNode(targetView)
        }
        startActivity(intent)
    }

    fun navigateWithDefaults(path: String, bundle: Bundle? = null) {
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so on first creation binding and viewModel are not set yet.
        onPreCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        variableId = getVariableId()
        // createViewModel goes through ViewModelProvider, so each recreated view gets the same
        // fragment-scoped instance back instead of a new one.
        viewModel = provideViewModel() ?: createViewModel()
        binding.setVariable(variableId, viewModel)
        // The fragment is already created, so adding the observer runs the view model's onCreate
        // at once: context and lifecycle provider are injected first.
        viewModel?.let {
            it.injectContext(requireContext())
            it.injectLifecycleProvider(this)
            lifecycle.addObserver(it)
        }

        // rootView is cleared in onDestroyView, so each new view returns the new binding's root;
        // if layoutId is not above zero, rootView stays null and null is returned.
        if (rootView == null && layoutId > 0) {
            rootView = binding.root
        }
        viewCreated = true
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the observer added in onCreateView and the bus registration made at the end of
        // onViewCreated.
        viewModel?.let {
            lifecycle.removeObserver(it)
            it.removeRxBus()
        }
        rootView = null
        viewCreated = false
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the hooks run, with a node named after the runtime class, for example
        // HomeFragment.
        trackNode = TrackNode("tab_name" to this::class.java.simpleName)
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can rely on this order: events are observed first, then initData,
        // initViewObservable and onViewReady, and the bus is registered last.
        observeUiChanges()
        initData()
        initViewObservable()
        onViewReady()
        viewModel?.registerRxBus() // 确保注册RxBus
    }

    /**
     * 用于创建以当前 Fragment 为作用域的 ViewModel
     */
    open fun <T : ViewModel> obtainViewModel(fragment: Fragment, cls: Class<T>): T {
        // Scoped to the fragment, so the instance survives view destruction and configuration
        // changes and is cleared only when the fragment is finally destroyed.
        val viewModel = ViewModelProvider(fragment).get(cls)
        return viewModel
    }

    open fun initData() {
        // 供子类实现
    }

    open fun initViewObservable() {
        // 在 initData 之后调用
    }

    open fun onViewReady() {
        // 在 onViewCreated 中 initData 之后调用
    }

    /** Subclasses that cache looked-up views drop them here when the view is destroyed. */
    open fun clearViewCache() {
    }
}
