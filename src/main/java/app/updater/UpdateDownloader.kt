package app.updater

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.FileProvider
import app.util3.FileUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * Downloads a new APK in the background. Reads the VersionData JSON that UpdateDialog passes,
 * saves the file in the cache directory under the URL's last path part, and reports through the
 * "update_progress" broadcast: `progress` 1..99 while loading, 100 when done (then the installer
 * opens), Int.MAX_VALUE with `msg` on failure.
 */
class UpdateDownloader : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val json = intent?.getStringExtra(KEY_DATA)
        Thread {
            try {
                val url = JSONObject(json ?: "{}").optString("url")
                val file = File(FileUtils.getCacheDir(this), url.substring(url.lastIndexOf("/") + 1))
                download(url, file)
                sendProgress(100, "")
                install(file)
            } catch (e: Exception) {
                sendProgress(Int.MAX_VALUE, e.message ?: e.toString())
            }
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String, file: File) {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
            val body = response.body ?: throw IllegalStateException("empty body")
            val total = body.contentLength()
            var done = 0L
            var last = 0
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // 100 is kept for the end, after the file is complete.
                        val progress = if (total > 0) (done * 100 / total).toInt().coerceIn(1, 99) else 1
                        if (progress != last) {
                            last = progress
                            sendProgress(progress, "")
                        }
                    }
                }
            }
        }
    }

    private fun sendProgress(progress: Int, msg: String) {
        sendBroadcast(Intent(ACTION_PROGRESS).setPackage(packageName)
            .putExtra("progress", progress)
            .putExtra("msg", msg))
    }

    private fun install(file: File) {
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    companion object {
        const val ACTION_PROGRESS = "update_progress"
        private const val KEY_DATA = "data"

        @JvmStatic
        fun start(context: Context, json: String) {
            context.startService(Intent(context, UpdateDownloader::class.java).putExtra(KEY_DATA, json))
        }
    }
}
