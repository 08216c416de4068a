package com.selrovia.core.glide

import android.os.Handler
import android.os.Looper

/**
 * Hands the download progress of an image, read by ProgressResponseBody, to the listener
 * registered for its key (the image url), on the main thread.
 */
class GlideProgressCore {

    fun updateProgress(key: String, bytesRead: Long, contentLength: Long) {
        val listener = listeners[key] ?: return
        mainHandler.post { listener(bytesRead, contentLength) }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val listeners = java.util.concurrent.ConcurrentHashMap<String, (Long, Long) -> Unit>()

        @JvmStatic
        fun addListener(key: String, listener: (bytesRead: Long, contentLength: Long) -> Unit) {
            listeners[key] = listener
        }

        @JvmStatic
        fun removeListener(key: String) {
            listeners.remove(key)
        }
    }
}
