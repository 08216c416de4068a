package com.selrovia.core.glide

import android.os.Handler
import android.os.Looper

/**
 * Hands the download progress of an image, read by ProgressResponseBody, to the listeners
 * registered for its key (the image url), on the main thread.
 */
class GlideProgressCore {

    fun updateProgress(key: String, bytesRead: Long, contentLength: Long) {
        val keyListeners = listeners[key] ?: return
        for (listener in keyListeners) mainHandler.post { listener(bytesRead, contentLength) }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        // Several views may load the same url at once (the three poster templates), so each key keeps all its listeners.
        private val listeners = java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.CopyOnWriteArrayList<(Long, Long) -> Unit>>()

        @JvmStatic
        fun addListener(key: String, listener: (bytesRead: Long, contentLength: Long) -> Unit) {
            listeners.getOrPut(key) { java.util.concurrent.CopyOnWriteArrayList() }.add(listener)
        }

        @JvmStatic
        fun removeListener(key: String, listener: (bytesRead: Long, contentLength: Long) -> Unit) {
            listeners.computeIfPresent(key) { _, keyListeners -> keyListeners.apply { remove(listener) }.takeIf { it.isNotEmpty() } }
        }
    }
}
