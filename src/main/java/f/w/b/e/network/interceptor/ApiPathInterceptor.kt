package f.w.b.e.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ApiPathInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val authorised = chain.request().newBuilder()

        // 去掉 url 中所有的 api/
        val newRequest = originalRequest.url.toUrl().toString()
            .replace("api/", "")

        val newRequestBuilder = authorised.url(newRequest)

        return chain.proceed(newRequestBuilder.build())
    }
}
