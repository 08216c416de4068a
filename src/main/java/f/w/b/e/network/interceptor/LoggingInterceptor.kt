/*
 * Logs each call's URL, the JSON request body, the status, the textual response body and the
 * elapsed time. Because the response body can be read only once, a read body is copied back into a
 * new response.
 */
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

    /**
     * Writes the request body into a buffer and decodes it as UTF-8. An empty body gives "", and
     * an IOException gives "error".
     */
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
        // The measured time covers every later interceptor plus the network round trip.
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(request)

        val requestURL: HttpUrl = request.url
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        val mediaType: MediaType? = response.body?.contentType()


        // Reads a textual body into memory. It can be read only once, so the response is rebuilt
        // below. Other bodies are not read and the response is returned as is.
        val isText = mediaType != null && (mediaType.type == "text" || mediaType.subtype == "json")
        val bytes = if (isText) response.body!!.bytes() else null
        // The charset comes from the Content-Type header and falls back to UTF-8.
        val json = bytes?.toString(mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8) ?: "(body not logged)"

        // 逐行输出日志
        Log.d(TAG, "\n")
        Log.d(TAG, "----------HTTP START----------------")
        Log.d(TAG, "requestUrl:" + requestURL)
        val subtype = request.body?.contentType()?.subtype

        // The request body is logged only when its content type has a json subtype.
        if (subtype == "json") {
            var requestString = bodyToString(request)
            Log.d(TAG, requestString) // 请求数据
        }

        Log.d(TAG, "responseCode:" + response.code)
        Log.d(TAG, "response:" + json)
        Log.d(TAG, "----------HTTP   END----------------total:" + duration + "ms")


        // A response whose body was not read goes back untouched; one that was read gets a new
        // body with the same media type and bytes.
        if (bytes == null) return response
        // 响应体已被读取，用读出的内容重建响应
        val newResponse: Response = response.newBuilder()
            .body(ResponseBody.create(mediaType, bytes))
            .build()
        return newResponse
    }
}
