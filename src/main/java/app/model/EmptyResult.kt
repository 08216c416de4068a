package app.model

/**
 * 接口无需返回任何实际数据
 */
 object EmptyResult: BaseResult<Nothing>()
