/*
 * Downloads an update APK and then opens the installer. onStartCommand reads the url from the JSON
 * extra and runs the download on a new thread. The file is written into cacheDir under the url's
 * last path segment. Rising percentages are broadcast only to this app's package; when the
 * download ends, 100 and the file path are broadcast and the install intent is launched. On an
 * error the partial file is deleted and Int.MAX_VALUE is broadcast with a message.
 * stopSelf(startId) stops the service only when it is the latest start.
 */
package app.updater

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a new version's APK into the cache folder, broadcasting "update_progress" (extras
 * `progress` 0..100, `Int.MAX_VALUE` on error, and `msg`), then opens the installer.
 */
class UpdateDownloader : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Malformed JSON or a missing "url" gives null here instead of throwing.
        val url = intent?.getStringExtra(EXTRA_DATA)?.let { json ->
            runCatching { JsonParser.parseString(json).asJsonObject.get("url")?.asString }.getOrNull()
        }
        if (url.isNullOrEmpty()) {
            publish(Int.MAX_VALUE, "下载地址为空")
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // OkHttp's blocking execute cannot run on the main thread, so the download runs on its own
        // thread.
        Thread {
            download(url)
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String) {
        val file = File(cacheDir, url.substring(url.lastIndexOf("/") + 1))
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    publish(Int.MAX_VALUE, "下载失败（${response.code}）")
                    // Returning from inside use still closes the response.
                    return
                }
                val total = body.contentLength()
                var read = 0L
                var last = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            output.write(buffer, 0, n)
                            read += n
                            // Progress is capped at 99 so that 100 arrives only once the file is
                            // complete. For example, 5 MB of 10 MB gives 5·99/10 = 49. When the
                            // length is unknown, progress stays 0 and nothing is broadcast until
                            // the end.
                            val percent = if (total > 0) (read * 99 / total).toInt() else 0
                            // Only an increase is broadcast, so there are at most 99 progress
                            // broadcasts.
                            if (percent > last) {
                                last = percent
                                publish(percent, "")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The partial file is removed so that the installer can never be shown a truncated
            // APK.
            file.delete()
            publish(Int.MAX_VALUE, e.message ?: "下载失败")
            return
        }
        // Both use blocks have closed by this point, so the file is fully written.
        publish(100, file.absolutePath)
        install(file)
    }

    private fun publish(progress: Int, msg: String) {
        sendBroadcast(Intent(ACTION_PROGRESS).setPackage(packageName).putExtra("progress", progress).putExtra("msg", msg))
    }

    private fun install(file: File) {
        // This needs a FileProvider declared with this authority whose paths cover cacheDir;
        // otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is required because the activity is started from a Service rather than from an
        // activity.
        startActivity(intent)
    }

    companion object {
        const val ACTION_PROGRESS = "update_progress"
        private const val EXTRA_DATA = "data"

        /** Starts the download of the version in [json] (VersionData: url, versionCode, updateMessage). */
        @JvmStatic
        fun start(context: Context, json: String) {
            context.startService(Intent(context, UpdateDownloader::class.java).putExtra(EXTRA_DATA, json))
        }
    }
}
