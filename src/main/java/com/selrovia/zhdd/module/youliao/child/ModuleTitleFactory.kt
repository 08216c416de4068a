/*
 * A no-arg function object that returns a fresh, empty ObservableField<String> on every call, for
 * use with lazy().
 */
package com.selrovia.zhdd.module.youliao.child

import androidx.databinding.ObservableField

/**
 * 创建 ModuleTitle 模块标题
 */
object ModuleTitleFactory:()->ObservableField<String>{
    override fun invoke(): ObservableField<String> {
        return ObservableField<String>()
    }
}
