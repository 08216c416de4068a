package app.core.framework.http.exception

import app.net.exception.ApiException
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Turns whatever a request threw into an [ApiException] with a code and a message to show.
 */
object ExceptionHandler {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    @JvmStatic
    fun handle(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        // The HTTP status is the code; the envelope's msg, when the body carries one, is the text.
        is HttpException -> ApiException(e.code(), envelopeMsg(e) ?: "网络错误(${e.code()})")
        is JsonParseException, is JSONException, is ParseException -> ApiException(PARSE_ERROR, "解析错误")
        is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "连接超时")
        is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "网络连接失败，请检查网络")
        is SSLException -> ApiException(SSL_ERROR, "证书验证失败")
        else -> ApiException(UNKNOWN, e.message ?: "未知错误")
    }

    private fun envelopeMsg(e: HttpException): String? = try {
        val body = e.response()?.errorBody()?.string()
        val json = JsonParser.parseString(body).asJsonObject
        if (json.has("msg") && !json.get("msg").isJsonNull) json.get("msg").asString else null
    } catch (ignored: Exception) {
        null
    }
}
