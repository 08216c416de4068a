/*
 * Synchronous file helpers. They copy a single file or a folder tree, measure and format sizes,
 * and resolve a MIME type through the package's FileProvider. They also write a bitmap as a JPEG
 * and pass its path to AlbumHelper. Every call does its work on the calling thread.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import app.model.ToastUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

object FileUtils {
    /**
     * With isFolder false, copies one file and creates the target's parent folders, doing nothing
     * if the source is missing. With isFolder true, creates the target folder and walks the source
     * listing, copying files in 1 KB chunks and recursing into subfolders. Existing target files
     * are overwritten.
     */
    @Throws(Exception::class)
    fun copyFiles(source: String, target: String, isFolder: Boolean) {
        if (!isFolder) {
            val file = File(source)
            if (file.exists()) {
                val ins = FileInputStream(source)
                val newFile = File(target)
                newFile.parentFile.mkdirs()
                newFile.createNewFile()
                val fos = FileOutputStream(newFile)
                val buffer = ByteArray(1024)
                var len = ins.read(buffer)
                while (len != -1) {
                    fos.write(buffer, 0, len)
                    len = ins.read(buffer)
                }
                ins.close()
                fos.close()
            }
        } else {
            val dirFile = File(target)
            dirFile.mkdirs()
            val filesPath = File(source).list()
            for (f in filesPath) {
                // A separator is added only when source lacks a trailing one, so both forms of the
                // path resolve the same child.
                val file: File = if (source.endsWith(File.separator)) {
                    File(source + f)
                } else {
                    File(source + File.separator + f)
                }
                if (file.isFile) {
                    val fis = FileInputStream(file)
                    val fos = FileOutputStream(target + "/" + file.name)
                    val result = ByteArray(1024)
                    var tmp = fis.read(result)
                    while (tmp != -1) {
                        fos.write(result, 0, tmp)
                        tmp = fis.read(result)
                    }
                    fos.flush()
                    fos.close()
                    fis.close()
                }
                if (file.isDirectory) {
                    copyFiles("$source/$f", "$target/$f", true)
                }
            }
        }
    }

    /** The size as text: 512B, 1.5KB, 20.25MB, 1.2GB. */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        // Negative input is clamped to 0B. Otherwise the value is divided by 1024 until it is
        // below 1024 or the unit reaches TB: 1536 gives 1.5KB, and 1024^5 bytes stays as 1024TB.
        // The #.## pattern keeps up to two decimals and drops trailing zeros.
        if (bytes < 1024) return "${bytes.coerceAtLeast(0)}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + units[unit]
    }

    /** Bytes of a file, or of everything in a folder; 0 when it does not exist. */
    @JvmStatic
    fun getFileSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getFileSize(it) } ?: 0L else file.length()

    fun getCacheDir(context: Context): File {
        return context.cacheDir
    }

    /**
     * On API 24 and later the path becomes a content URI under the package's fileprovider
     * authority, and getUriForFile throws if the file lies outside the provider's configured
     * paths. The resolver may return null when it cannot determine a type.
     */
    fun getMimeType(context: Context, filePath: String): String? {
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
        return context.contentResolver.getType(uri)
    }

    fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * The path is concatenated directly, so it needs a trailing separator: path /pics/ with the
     * default name at time 123 gives /pics/123_example.jpg. The bitmap is written as JPEG at
     * quality 100. An IO failure or unmounted external storage shows a toast and returns null.
     */
    fun saveBitmap(bitmap: Bitmap, path: String, fileName: String = "example"): File? {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            val file: File
            val fos: FileOutputStream
            try {
                file = File(path + System.currentTimeMillis() + "_" + fileName + ".jpg")
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
                fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showToast("保存图片发生错误")
                return null
            }
            // This is reached only after a successful write, and the gallery step receives the
            // saved file's path.
            AlbumHelper.saveImageToGallery(file.path)
            return file
        } else {
            ToastUtils.showToast("无法保存图片")
            return null
        }
    }
}
