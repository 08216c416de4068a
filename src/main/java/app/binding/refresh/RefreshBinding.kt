package app.binding.refresh

import app.binding.command.BindingCommand
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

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
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh sends 0.
                bindingCommand.executeWith(0)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A load-more sends 1.
                bindingCommand.executeWith(1)
            }
        })
    }


}
