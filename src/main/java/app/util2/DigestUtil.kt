package app.util2

import java.security.MessageDigest

object DigestUtil {
    /** Lower-case hex MD5 of the UTF-8 bytes; null counts as "". */
    @JvmStatic
    fun md5String(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
