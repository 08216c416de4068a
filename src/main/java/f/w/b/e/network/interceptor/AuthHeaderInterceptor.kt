/*
 * Adds Authorization with the stored token, plus a fixed Referer, to every request except the two
 * login endpoints.
 */
package f.w.b.e.network.interceptor

import f.w.b.e.network.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description: 添加 Authorization Header，除登录接口外
 */
class AuthHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenManager.getToken()
        val requestBuilder = chain.request().newBuilder()

        // Both headers are skipped when no token is stored. The match is a substring test on the
        // full URL, query included.
        if (token.isNotEmpty()
            && !chain.request().url.toString().contains("api/system/wxLogin")
            && !chain.request().url.toString().contains("api/system/msmsLogin")
        ) {
            requestBuilder.addHeader("Authorization", token)
            requestBuilder.addHeader("Referer", "https://web.example/")
        }

        return chain.proceed(requestBuilder.build())
    }
}
