/*
 * Single-method callback taking one value, run by BindingCommand.executeWith when executable.
 */
package app.binding.command

/**
 * 封装带参数执行的函数接口。
 */
fun interface ArgAction<T> {
    fun accept(value: T)
}
