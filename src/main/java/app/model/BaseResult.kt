package app.model

/**
 * 定义业务层接口返回结果的基类，用于统一处理接口返回类型。
 */
sealed class BaseResult<out T : Any>
