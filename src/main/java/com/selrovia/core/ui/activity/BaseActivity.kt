/*
 * Base activity that ties a data-binding layout to a view model and sets up each screen in a fixed
 * order from onCreate. The setupContent method inflates the layout and picks the view model: a
 * subclass override wins, and otherwise one is found from the generic type arguments. It then
 * binds the view model and registers it with the lifecycle, after which observeUiChanges routes
 * its navigation and finish events. The onDestroy method undoes the lifecycle and bus registration
 * and unbinds the layout. The class also offers a loading dialog, class-based and path-based
 * navigation, and keyboard hiding on touch release.
 */
package com.selrovia.core.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.putReferrerTrackNode
import com.dylanc.tracker.trackNode
import app.ui.loading.LoadingDialog
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.IBaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseRxAppCompatActivity() {
    private var layoutId = 0
    lateinit var binding: V
        @JvmName("binding") get
        @JvmName("binding") set
    var viewModel: VM? = null
        private set
    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int
    abstract fun getBindingVariable(): Int
    open fun resolveViewModel(): VM? = null
    open fun initWidgets() {}
    open fun initObservers() {}
    open fun initViewObservable() {}
    open fun initData() {}
    open fun initIntentData() {}

    // ==================== DataBinding ==================== //
    fun getBinding(): V = binding

    /**
     * Reads only the direct superclass's type arguments and takes the last one that is a class
     * implementing IBaseViewModel, e.g. MainViewModel for a subclass of
     * BaseActivity<ActivityMainBinding, MainViewModel>. If none matches, last throws
     * NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun createViewModel(): VM {
        // Last type argument of the generic superclass that implements IBaseViewModel
        val type = sequence<Type> { yield(this@BaseActivity.javaClass.genericSuperclass!!) }
            .filter { it is ParameterizedType }
            .flatMap { (it as ParameterizedType).actualTypeArguments.asSequence() }
            .last { it is Class<*> && IBaseViewModel::class.java.isAssignableFrom(it) }

        return obtainViewModel(this, type as Class<VM>)
    }

    /**
     * The binding is first assigned here, so hooks that run earlier in onCreate cannot use the
     * binding or the viewModel.
     */
    fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        layoutId = getBindingVariable()
        // A created view model comes from ViewModelProvider scoped to this activity, so the same
        // instance is returned across configuration changes.
        viewModel = resolveViewModel() ?: createViewModel()
        getBinding().setVariable(layoutId, viewModel)

        // Everything registered here except the injections is reversed in onDestroy.
        viewModel?.let {
            lifecycle.addObserver(it)
            it.injectLifecycleProvider(this)
            it.injectContext(this)
            it.registerRxBus()
        }
    }

    fun observeUiChanges() {
        viewModel?.uc?.run {
            startActivityEvent.observe(this@BaseActivity) { params ->
                when {
                    // CLASS is checked before PATH, so it wins when both are present. BUNDLE is
                    // optional, and non-Bundle values are dropped by the safe cast. A map with
                    // neither key does nothing.
                    params["CLASS"] != null -> {
                        val clz = params["CLASS"] as Class<*>
                        val bundle = params["BUNDLE"] as? Bundle
                        openActivity(clz, bundle)
                    }
                    params["PATH"] != null -> {
                        val path = params["PATH"] as String
                        val bundle = params["BUNDLE"] as? Bundle
                        navigateToPath(path, bundle)
                    }
                }
            }
            finishEvent.observe(this@BaseActivity) { finish() }
            onBackPressedEvent.observe(this@BaseActivity) { onBackPressed() }
        }
    }

    // ==================== Loading Dialog ==================== //
    fun showDefaultLoading() {
        ensureLoadingDialog()
        loadingDialog?.show(this)
    }

    fun showLoadingDialog(loadingText: String, isCancelable: Boolean = true) {
        ensureLoadingDialog()
        loadingDialog?.show(this, loadingText, isCancelable)
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun ensureLoadingDialog() {
        // Only creates the dialog when it is absent, so repeated show calls reuse one instance.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
        }
    }

    // ==================== ViewModel ==================== //
    open fun <T : ViewModel> obtainViewModel(fragment: FragmentActivity, clz: Class<T>) : T {
        return ViewModelProvider(fragment).get(clz);
    }

    fun setBinding(binding: V) {
        this.binding = binding
    }

    // ==================== Navigation ==================== //
    fun openActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun openActivityWithTransition(clz: Class<*>, bundle: Bundle?, element: View?) {
        val intent = Intent(this, clz)
        bundle?.let { intent.putExtras(it) }
        // Puts the element's tracking node into the intent as the referrer for the started page.
        element?.let { intent.putReferrerTrackNode(it) }
        startActivity(intent)
    }

    fun navigateToPath(path: String, params: Bundle? = null) {
        // With a null bundle, nothing extra is attached to the route.
        ARouter.getInstance().build(path).with(params).navigation()
    }

    /**
     * When a finger lifts while a focused EditText is not itself pressed, its focusable flags are
     * toggled and the keyboard is hidden for its window. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            currentFocus?.let {
                if (it.isPressed) return@let
                if (it is EditText) {
                    it.apply {
                        isFocusable = false
                        isFocusableInTouchMode = true
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // ==================== Lifecycle ==================== //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog()

        // 为页面附加 page_name 参数
        trackNode = TrackNode("page_name" to javaClass.simpleName)
        // Intent and widget hooks run before setupContent, while data and observer hooks run after
        // the view model exists and its UI events are observed.
        initIntentData()
        initWidgets()
        setupContent(savedInstanceState)
        observeUiChanges()
        initData()
        initObservers()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel?.let {
            lifecycle.removeObserver(it)
            it.removeRxBus()
        }

        // Uses the binding assigned in setupContent and releases its hold on the views.
        getBinding().unbind()
    }
}
