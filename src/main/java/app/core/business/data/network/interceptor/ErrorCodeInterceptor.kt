package app.core.business.data.network.interceptor

import com.google.gson.JsonParser
import com.selrovia.zhdd.component.data.ResultCode
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Makes an envelope that carries one of the session codes (401 token error, 403 token expired,
 * 426 forced upgrade) fail like the HTTP status of the same number, so every observer handles it
 * the same way, whether it unwraps the data or takes the whole envelope.
 */
class ErrorCodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val subtype = response.body?.contentType()?.subtype
        if (subtype != null && subtype != "json") return response
        val code = try {
            val json = JsonParser.parseString(response.peekBody(PEEK_LIMIT).string())
            if (json.isJsonObject && json.asJsonObject.get("code")?.isJsonPrimitive == true) {
                json.asJsonObject.get("code").asString.toIntOrNull()
            } else null
        } catch (e: Exception) {
            null
        }
        return when (code) {
            ResultCode.SUCCESS_CODE_ERROR_TOKEN,
            ResultCode.SUCCESS_CODE_OUTIME_TOKEN,
            ResultCode.SUCCESS_CODE_UPGRADE_FOUCE -> response.newBuilder().code(code).build()
            else -> response
        }
    }

    companion object {
        private const val PEEK_LIMIT = 1024L * 1024
    }
}
