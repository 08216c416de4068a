/*
 * Same base as BaseMVVMActivity with the same system bar style, plus ARouter injection of route
 * parameters into the activity.
 */
package com.selrovia.zhdd.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.activity.BaseActivity
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.R

abstract class BaseRouterActivity<V : ViewDataBinding, VM : BaseViewModel> :
    BaseActivity<V, VM>() {
    var viewCache = mutableMapOf<Int, View>()
    override fun initIntentData() {
        super.initIntentData()
        // This runs after the parent has read the intent and fills this activity's
        // ARouter-annotated fields from the launching intent's extras.
        ARouter.getInstance().inject(this)
    }

    open fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            //更改当前导航栏颜色
            .transparentNavigationBar()
            .fitsSystemWindows(true)
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            //设置状态栏字体深色
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is applied once per creation, after super.onCreate. Override setupImmersionBar for
        // another style.
        setupImmersionBar()
        javaClass.simpleName
    }

}
