package app.net.body

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 推荐结构标准化请求基类。
 */
abstract class RequestPayload<T>(
    /**
     * 请求的数据内容，通常为子类自定义的 DTO 类型。
     */
    val data: T
) {

    /**
     * 将当前对象封装为 RequestBody（JSON 格式）。
     *
     * @return 可用于 Retrofit 请求体的 RequestBody
     */
    open fun toRequestBody(): RequestBody {
        // 将当前对象转换为 JSON 字符串
        val json = Gson().toJson(this)
        // 创建 RequestBody（Content-Type 为 application/json; charset=utf-8）
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
