/*
 * Builds an SSLContext for TLS from one X509 trust manager and optional client key managers. It
 * returns the context's socket factory together with that same trust manager, so a client that
 * takes both gets a matching pair.
 */
package unnamed

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the TLS socket factory of the HTTP client: trusts the given certificates, or the
 * system's when none are given, and presents the client key of a BKS file when one is given.
 */
object SslHelper {

    class SSLParams(val sslSocketFactory: SSLSocketFactory?, val trustManager: X509TrustManager?)

    @JvmStatic
    fun getSslSocketFactory(certificates: Array<InputStream>?, bksFile: InputStream?, password: String?): SSLParams {
        val trustManager = trustManager(certificates)
        val sslContext = SSLContext.getInstance("TLS")
        /**
         * Null key managers let the installed providers supply their defaults, and a null
         * SecureRandom uses the default source.
         */
        sslContext.init(keyManagers(bksFile, password), arrayOf<TrustManager>(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }

    private fun trustManager(certificates: Array<InputStream>?): X509TrustManager {
        var keyStore: KeyStore? = null
        // With no certificates the key store stays null, and a TrustManagerFactory initialised
        // with null uses the system's default trust anchors.
        if (!certificates.isNullOrEmpty()) {
            val factory = CertificateFactory.getInstance("X.509")
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            // Each certificate is stored under its index as alias, "0", "1" and so on, and each
            // stream is closed once it is read.
            certificates.forEachIndexed { index, stream ->
                stream.use { keyStore.setCertificateEntry(index.toString(), factory.generateCertificate(it)) }
            }
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)
        // first() throws if the factory yields no X509TrustManager.
        return tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private fun keyManagers(bksFile: InputStream?, password: String?): Array<KeyManager>? {
        // Both the file and the password are needed, and without either no client key store is
        // loaded.
        if (bksFile == null || password == null) return null
        val keyStore = KeyStore.getInstance("BKS")
        bksFile.use { keyStore.load(it, password.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keyStore, password.toCharArray())
        return kmf.keyManagers
    }
}
