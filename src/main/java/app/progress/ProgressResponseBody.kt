/*
 * Wraps a response body so that reading it reports download progress under progressKey. source()
 * wraps the delegate's source once in a counting source and caches the buffered result. All reads
 * therefore share one running total, which each read passes to GlideProgressCore along with the
 * content length.
 */
package app.progress

import com.selrovia.core.glide.GlideProgressCore
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

/**
 * 观察下载进度
 */
class ProgressResponseBody(private val progressKey: String,
                           private val responseBody: ResponseBody) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null
    private val progressCore=GlideProgressCore()

    override fun contentLength() = this.responseBody.contentLength()

    override fun contentType() = this.responseBody.contentType()

    override fun source(): BufferedSource {
        if (this.bufferedSource == null) {
            this.bufferedSource = wrapSource(this.responseBody.source()).buffer()
        }
        return this.bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    private inner class ProgressSource internal constructor(delegate: Source) :
        ForwardingSource(delegate) {
        private var totalBytesRead: Long = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            val contentLength = this@ProgressResponseBody.responseBody.contentLength()
            // At end of stream the total is pinned to the content length, so progress finishes at
            // full; an unknown length of -1 is reported as it is.
            if (bytesRead == -1L) {
                this.totalBytesRead = contentLength
            } else {
                this.totalBytesRead += bytesRead
            }
            progressCore.updateProgress(progressKey,totalBytesRead,contentLength)
            return bytesRead
        }
    }

}
