/*
 * Routes a request by the marker header "xiangyao". When the marker is "other_key", the request
 * goes to the H5 host and its Authorization header is dropped. Any other marker sends it to the
 * default base URL. Requests without the marker pass through unchanged. The marker is always
 * removed before sending.
 */
package f.w.b.e.network.interceptor

import app.util3.UrlConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSwitchInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()
        val headerList = originalRequest.headers("xiangyao")
        var newRequest = originalRequest
        if (headerList.isNotEmpty()) {
            newRequestBuilder.removeHeader("xiangyao") // 关键，删除标识
            // Only the first marker value is checked. Authorization can be removed here because
            // AuthHeaderInterceptor runs earlier in the chain and has already added it.
            newRequest = if ("other_key" == headerList[0]) {// H5接口删除Authorization
                newRequestBuilder.removeHeader("Authorization")
                // The !! throws if the configured URL cannot be parsed. Only the scheme, host and
                // port are replaced; the path and query stay the same.
                val otherUrl = UrlConfig.h5BaseUrl.toHttpUrlOrNull()!!
                originalRequest.url.newBuilder()
                    .scheme(otherUrl.scheme)
                    .host(otherUrl.host)
                    .port(otherUrl.port)
                    .build().let {
                        newRequestBuilder.url(it).build()
                    }
            } else { // 恢复默认baseUrl
                val defaultUrl = UrlConfig.baseUrl.toHttpUrlOrNull()!!
                originalRequest.url.newBuilder()
                    .scheme(defaultUrl.scheme)
                    .host(defaultUrl.host)
                    .port(defaultUrl.port)
                    .build().let {
                        newRequestBuilder.url(it).build()
                    }
            }
        }
        return chain.proceed(newRequest)
    }
}
