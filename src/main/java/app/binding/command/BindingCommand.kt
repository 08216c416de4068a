/*
 * Wraps either a no-argument Action or a one-value ArgAction, and each constructor fills only one
 * of them. Both execute and executeWith first check the optional canExecute guard, then run their
 * own callback.
 */
package app.binding.command

/**
 * 用于绑定点击、输入或其它可执行行为的命令类。
 * 支持执行无参或带参的 Lambda。
 */
class BindingCommand<T> {

    /**
     * 判断当前命令是否可执行的函数（可选）。
     */
    @JvmField
    var canExecute: Supplier<Boolean>? = null

    /**
     * 无参数命令执行时调用的函数。
     */
    @JvmField
    var action: Action? = null

    /**
     * 带参数命令执行时调用的函数。
     */
    @JvmField
    var consumer: ArgAction<T>? = null

    /**
     * 初始化无参命令（仅执行行为）。
     */
    constructor(execute: Action) {
        this.action = execute
    }

    /**
     * 初始化带参命令（执行时携带参数）。
     */
    constructor(execute: ArgAction<T>) {
        this.consumer = execute
    }

    /**
     * 判断当前命令是否可执行。
     *
     * @return true 可执行，false 不可执行
     */
    fun canExecute(): Boolean {
        // With no guard set, the command counts as executable.
        return canExecute?.call() ?: true
    }

    /**
     * 执行无参命令。
     */
    fun execute() {
        if (canExecute()) {
            // A command built from an ArgAction has no action here, so nothing runs.
            action?.call()
        }
    }

    /**
     * 执行带参数命令。
     *
     * @param value 传递给命令的参数值
     */
    fun executeWith(value: T) {
        if (canExecute()) {
            consumer?.accept(value)
        }
    }
}
