/*
 * Copies an existing local image or video file into the shared media collection so that it shows
 * up in the system gallery. Each save method first checks that the file exists. It then fills a
 * ContentValues row with the display name, a MIME type guessed from the path and a target
 * location, and inserts that row through the application context's ContentResolver. Finally it
 * streams the file's bytes into the returned uri. The location is a relative folder on Android Q
 * and above, and an absolute DATA path below Q. A save reports true only when the row was
 * inserted, its output stream opened and the copy reached the end of the file.
 */
package app.util3

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import app.util.AppHolder

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * 相册保存辅助类
 */
object AlbumHelper {

    private const val TAG = "AlbumHelper"

    /**
     * 文件是否存在
     */
    fun fileExists(path: String): Boolean {
        return if (File(path).exists()) {
            true
        } else {
            "文件不存在 path = $path"
            false
        }
    }

    /**
     * 获取图片 MIME 类型
     */
    fun getImageMimeType(path: String?): String {
        // A null path is treated as empty and falls through to image/jpeg. Matching is by
        // substring anywhere in the lowercased path, checked in order, so "/png/a.gif" yields
        // image/png.
        val lowerPath = path?.lowercase(Locale.getDefault()) ?: ""
        return when {
            lowerPath.contains("jpg") || lowerPath.contains("jpeg") -> "image/jpeg"
            lowerPath.contains("png") -> "image/png"
            lowerPath.contains("gif") -> "image/gif"
            else -> "image/jpeg"
        }
    }

    /**
     * 获取视频 MIME 类型
     */
    fun getVideoMimeType(path: String): String {
        // Uses the same substring rule as for images: "clip.3gp" gives video/3gp, and a path
        // without mp4, mpeg4 or 3gp gets video/mp4.
        val lowerPath = path.lowercase(Locale.getDefault())
        return when {
            lowerPath.contains("mp4") || lowerPath.contains("mpeg4") -> "video/mp4"
            lowerPath.contains("3gp") -> "video/3gp"
            else -> "video/mp4"
        }
    }

    /**
     * 保存图片到系统相册
     */
    fun saveImageToGallery(filePath: String, fileName: String = ""): Boolean {
        val file = File(filePath)
        if (!fileExists(filePath)) {
            return false
        }
        // On Q and above only RELATIVE_PATH is set, so the media store places the file in a
        // subfolder of Pictures under its DISPLAY_NAME.
        val values = ContentValues().apply {
            // 文件名
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            // 文件类型
            put(MediaStore.Video.Media.MIME_TYPE, getImageMimeType(filePath))
            // 保存的位置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/zhdd/"
                )
            } else {
                // Below Q an absolute path is given, built from fileName, or from file.name
                // when fileName is empty.
                put(
                    MediaStore.Video.Media.DATA,
                    Environment.getExternalStorageDirectory().path + "/" +
                            Environment.DIRECTORY_PICTURES + "/" + fileName.ifEmpty { file.name }
                )
            }
        }
        val inputStream: InputStream = FileInputStream(file)
        val bis = BufferedInputStream(inputStream)
        val contentResolver = AppHolder.appContext.contentResolver
        var saved = false
        // insert returns null when the row cannot be created; nothing is then written and the
        // method returns false.
        val insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (insert != null) {
            val openOutputStream = contentResolver.openOutputStream(insert)
            if (openOutputStream != null) {
                val bos = BufferedOutputStream(openOutputStream)
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of file, which ends the loop. Each chunk of up to 1024
                // bytes is written and flushed before the next read.
                while (bis.read(buffer).also { len = it } >= 0) {
                    bos.write(buffer, 0, len)
                    bos.flush()
                }
                bos.close()
                saved = true
            }
        }
        bis.close()
        return saved
    }

    /**
     * 保存视频到系统相册
     */
    @Throws(IOException::class)
    fun saveVideoToGallery(filePath: String, fileName: String): Boolean {
        val file = File(filePath)
        if (!fileExists(filePath)) {
            return false
        }
        val values = ContentValues().apply {
            // 文件名
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            // 文件类型
            put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(filePath))
            // 保存的位置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/zhdd/"
                )
            } else {
                // Below Q the absolute path uses fileName as given, with no fallback to file.name,
                // and it sits under the Pictures directory.
                put(
                    MediaStore.Video.Media.DATA,
                    Environment.getExternalStorageDirectory().path + "/" +
                            Environment.DIRECTORY_PICTURES + "/" + fileName
                )
            }
        }
        val inputStream: InputStream = FileInputStream(file)
        val bis = BufferedInputStream(inputStream)
        val contentResolver = AppHolder.appContext.contentResolver
        var saved = false
        // The row goes into the video collection rather than the image one; the copy that follows
        // is the same as for images.
        val insert = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (insert != null) {
            val openOutputStream = contentResolver.openOutputStream(insert)
            if (openOutputStream != null) {
                val bos = BufferedOutputStream(openOutputStream)
                val buffer = ByteArray(1024)
                var len: Int
                while (bis.read(buffer).also { len = it } >= 0) {
                    bos.write(buffer, 0, len)
                    bos.flush()
                }
                bos.close()
                saved = true
            }
        }
        bis.close()
        return saved
    }
}
