/*
 * Single-method no-argument callback that BindingCommand.execute runs when its guard allows.
 */
package app.binding.command

/**
 * 封装命令执行操作的函数接口。
 */
fun interface Action {
    fun call()
}
