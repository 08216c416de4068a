/*
 * Single-method producer; BindingCommand uses a Supplier<Boolean> as its optional execution guard.
 */
package app.binding.command

/**
 * 封装命令检查是否可执行的函数接口。
 */
fun interface Supplier<T> {
    fun call(): T
}
