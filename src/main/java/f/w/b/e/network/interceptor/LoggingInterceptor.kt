package f.w.b.e.network.interceptor

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * @Description: 日志记录
 */
class LoggingInterceptor : Interceptor {

    companion object {
        var logger = f.o.a.d.a().t()
    }

    fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = r.c()
            copy.body?.writeTo(buffer)
            buffer.M()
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
        logger.a("\n")
        logger.a("----------HTTP START----------------")
        logger.a("requestUrl:" + requestURL)
        val subtype = request.body?.contentType()?.subtype

        // Only JSON request bodies are logged; other types are skipped.
        if (subtype == "json") {
            var requestString = bodyToString(request)
            logger.a(requestString) // 请求数据
        }

        logger.a("responseCode:" + response.code)
        logger.a("response:" + json)
        logger.a("----------HTTP   END----------------total:" + duration + "ms")


        // 响应体已被读取，用读出的内容重建响应
        val newResponse: Response = response.newBuilder()
            .body(ResponseBody.create(mediaType, json))
            .build()
        return newResponse
    }
}
