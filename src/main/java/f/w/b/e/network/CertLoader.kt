/*
 * Opens the named certificate from the app assets as a one-element stream array for SSL setup; it
 * returns null when no name is set.
 */
package f.w.b.e.network

import com.selrovia.zhdd.ZddApplication
import java.io.InputStream

object CertLoader {
    // 统一入口
    fun loadCerts(baseUrl: String): Array<InputStream>? {
        val cerName = ""
        baseUrl.startsWith(cerName)
        // 未配置证书名时返回 null
        var streams: Array<InputStream>? = null
        if (cerName.isNotEmpty()) {
            streams = arrayOf(ZddApplication.context.assets.open(cerName))
        }
        return streams
    }
}
