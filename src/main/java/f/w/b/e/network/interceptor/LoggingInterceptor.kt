package f.w.b.e.network.interceptor

import android.util.Log
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * @Description: 日志记录
 */
class LoggingInterceptor : Interceptor {

    companion object {
        private const val TAG = "HTTP"
    }

    fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "error"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.currentTimeMillis()
        // Duration covers the whole downstream chain, up to the response headers.
        val response = chain.proceed(request)

        val requestURL: HttpUrl = request.url
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        val mediaType: MediaType? = response.body?.contentType()


        // Reads the whole body into memory. It can be read only once, so the response is rebuilt
        // below. Throws if there is no body.
        val json = response.body!!.string()

        // 逐行输出日志
        Log.d(TAG, "\n")
        Log.d(TAG, "----------HTTP START----------------")
        Log.d(TAG, "requestUrl:" + requestURL)
        val subtype = request.body?.contentType()?.subtype

        // Only JSON request bodies are logged; other types are skipped.
        if (subtype == "json") {
            var requestString = bodyToString(request)
            Log.d(TAG, requestString) // 请求数据
        }

        Log.d(TAG, "responseCode:" + response.code)
        Log.d(TAG, "response:" + json)
        Log.d(TAG, "----------HTTP   END----------------total:" + duration + "ms")


        // 响应体已被读取，用读出的内容重建响应
        val newResponse: Response = response.newBuilder()
            .body(ResponseBody.create(mediaType, json))
            .build()
        return newResponse
    }
}
