/*
 * Turns an image path into a full URL. Empty text stays empty, text starting with http is returned
 * as is, and anything else is prefixed with the current account's imageRootPath.
 */
package app.util3

import app.history.UserSession

fun resolveImageUrl(url: String?): String = url.buildImageUrl()
fun String?.buildImageUrl(): String {
    if (this != null && isEmpty()) {
        return ""
    }
    if (this != null && startsWith("http")) {
        return this
    }
    return UserSession.instance.getAccountInfo()?.imageRootPath + this
}
