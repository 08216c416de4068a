package app.model

/**
 * 接口需要返回实际数据，数据结果为[data]。
 */
class DataResult<out T : Any>(@JvmField val data: T): BaseResult<T>()
