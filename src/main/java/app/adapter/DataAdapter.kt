package app.adapter

import android.content.Context
import android.view.View

/**
 * 数据适配器
 * 用于将外部数据转换为可显示的 View
 *
 * @property context 上下文
 * @property data 数据列表
 */
public abstract class DataAdapter<T>(
    private val context: Context,
    private val data: List<T>
) {
    /**
     * 获取总数
     */
    internal fun getItemCount(): Int {
        // The item count is the data list size; the span builder creates one placeholder and one
        // view for each item.
        return data.size
    }

    /**
     * @return 获取上下文
     */
    internal fun getContext(): Context {
        return context
    }

    /**
     * @return 获取数据列表
     */
    internal fun getData(): List<T> {
        return data
    }

    /**
     * 创建View
     * @param position 列表索引
     * @return 可显示的View
     */
    abstract fun createView(position: Int): View
}
