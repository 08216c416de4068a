/*
 * Copies an InputStream into the file at filePath, replacing any existing file, and when
 * deleteExist is true passes the path and file name to AlbumHelper.saveVideoToGallery. Both
 * branches of saveStream perform the same copy, except that an existing file is deleted first. The
 * method returns true after a completed copy and false after a caught IOException.
 */
package app.util3

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileSaver {

    @JvmStatic
    val instance: FileSaver
        get() = this

    fun saveStream(context: Context, stream: InputStream, filePath: String, deleteExist: Boolean): Boolean {
        val photo = File(filePath)
        if (!photo.exists()) {
            try {
                photo.createNewFile()
                val outputStream = FileOutputStream(photo)
                var count = 0
                val buffer = ByteArray(1024)
                // read returns the number of bytes filled or -1 at end of stream, so a final
                // 300-byte read writes exactly 300 bytes, not the whole 1024-byte buffer.
                while (stream.read(buffer).also { count = it } != -1) {
                    outputStream.write(buffer, 0, count)
                }
                outputStream.flush()
                outputStream.close()
                stream.close()
                if (deleteExist) AlbumHelper.saveVideoToGallery(
                    filePath,
                    photo.name
                ) // 下载本地相册可见
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                photo.delete()
                photo.createNewFile()
                val outputStream = FileOutputStream(photo)
                var count = 0
                val buffer = ByteArray(1024)
                while (stream.read(buffer).also { count = it } != -1) {
                    outputStream.write(buffer, 0, count)
                }
                outputStream.flush()
                outputStream.close()
                stream.close()
                if (deleteExist) AlbumHelper.saveVideoToGallery(
                    filePath,
                    photo.name
                ) // 下载本地相册可见
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an IOException was caught in either branch.
        return false
    }
}
