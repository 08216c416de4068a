package app.binding.refresh

import app.binding.command.BindingCommand
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import f.g0.a.b.d.a.f_2
import f.g0.a.b.d.d.h_2

/**
 * SmartRefreshLayout 刷新加载绑定工具类。
 * 封装下拉刷新和上拉加载事件绑定逻辑，简化页面或 ViewModel 中的调用。
 */
object RefreshBinding {

    /**
     * 绑定 SmartRefreshLayout 的刷新加载监听。
     * 将两种回调统一转发给传入的 [BindingCommand]。
     * @param smartRefreshLayout SmartRefreshLayout 实例。
     * @param bindingCommand BindingCommand 封装的业务回调，参数为 0 或 1，区分两种回调。
     */
    @JvmStatic
    fun bindRefresh(smartRefreshLayout: SmartRefreshLayout, bindingCommand: BindingCommand<Int>) {
        // One listener serves both callbacks, so the command must branch on its Int argument.
        smartRefreshLayout.O(object : h_2 {
            override fun s(refreshLayout: f_2) {
                // The s callback sends 0.
                bindingCommand.executeWith(0)
            }

            override fun w(refreshLayout: f_2) {
                // The w callback sends 1.
                bindingCommand.executeWith(1)
            }
        })
    }


}
