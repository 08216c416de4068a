/*
 * Downloads a URL to a local file asynchronously with OkHttp and reports progress, success and
 * failure through a DownloadListener. downloadFile builds a GET request and enqueues it on the
 * shared client. DownloadCallback then runs on an OkHttp worker thread, so every listener method
 * is called off the main thread. Failed calls and unsuccessful responses go to onFailure.
 * Otherwise the body is streamed to disk in 2 KB chunks, with one progress update per chunk.
 */
package app.util3

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 带进度、结果回调
 */
object FileDownloader {
    private var client: OkHttpClient? = OkHttpClient()

    fun downloadFile(
        fileUrl: String,
        destFileDir: String,
        destFileName: String,
        onDownloadListener: DownloadListener
    ) {
        val request = Request.Builder().url(fileUrl).build()
       val call= client?.newCall(request)
        call?.enqueue(DownloadCallback(onDownloadListener, destFileDir, destFileName))
    }

    /**
     * All three methods are called on OkHttp's background thread, so an implementation that
     * updates views has to switch threads itself.
     */
    interface DownloadListener {
        fun onProgress(progress: Int)
        @Throws(IOException::class)
        fun onSuccess(file: File?)
        fun onFailure(e: Exception?)
    }

    private class DownloadCallback(
        private val listener: DownloadListener,
        private val destFileDir: String,
        private val destFileName: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            listener.onFailure(e)
        }

        /**
         * A response with an unsuccessful HTTP status is reported through onFailure and not written.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                listener.onFailure(IOException("Unexpected HTTP status " + response.code))
                return
            }
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            val buffer = ByteArray(2048)
            var len: Int
            var total = 0L

            val fileDir = File(destFileDir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }

            // The path is built by plain string concatenation, so destFileDir needs a trailing
            // separator. Without it, the file lands beside the directory under a joined name.
            val file = File(destFileDir+destFileName)
            try {
                inputStream = response.body?.byteStream()
                val fileSize = response.body?.contentLength()
                outputStream = FileOutputStream(file)
                while ((inputStream?.read(buffer).also { len = it ?: 0 }) != -1) {
                    outputStream.write(buffer, 0, len)
                    total += len.toLong()
                    // Progress is a percentage of Content-Length; for example, 512 bytes read out
                    // of 2048 gives 512 / 2048 * 100 = 25. When the body is missing, the divisor
                    // falls back to 1.
                    val progress = (total * 1.0f / (fileSize ?: 1) * 100).toInt()
                    listener.onProgress(progress)
                }
                outputStream.flush()
                // onSuccess is called inside the try, so an exception it throws is passed to
                // onFailure as well.
                listener.onSuccess(file)
            } catch (e: Exception) {
                listener.onFailure(e)
            } finally {
                // Both streams are closed on every path, and any error while closing is ignored.
                try {
                    if (outputStream != null) {
                        outputStream.close()
                    }
                    if (inputStream != null) {
                        inputStream.close()
                    }
                } catch (e: IOException) {
                }
            }
        }
    }
}
