package app.http

import com.selrovia.zhdd.ZddApplication
import app.util2.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor

/**
 * 缓存拦截器
 */
open class CacheInterceptor {
    companion object Provider {
        fun getInterceptor() = Interceptor { chain -> run{
            var request = chain.request()
            if (!NetworkUtil.instance.isConnected(ZddApplication.context)) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            }
            val originalResponse = chain.proceed(request)
            if (NetworkUtil.instance.isConnected(ZddApplication.context)) {
                val maxAge = request.cacheControl.toString()
                originalResponse.newBuilder()
                        .header("Cache-Control", maxAge)
                        .removeHeader("Pragma")
                        .build()
            } else {
                // 48 hours in seconds: 60 × 60 × 48 = 172800.
                val maxStale = 60 * 60 * 48 // tolerate 2-days stale
                originalResponse.newBuilder()
                        //无网络时直接读取缓存
                        .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                        .removeHeader("Pragma")
                        .build()
            }
        }
        }
    }
}
