/*
 * Connects app files to the platform media store: it builds a shareable Uri for a file, finds or
 * creates an image row for a file path, and registers a file with the media library. getFileUri
 * uses the app's FileProvider authority on API 24 and later and a plain file Uri before that.
 * scanMediaFile classifies the file by name through isImageMimeType, inserts a row into the image
 * collection when the name maps to any known content type and into the video collection otherwise,
 * then asks MediaScannerConnection to scan the path.
 */
package app.util3

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.selrovia.zhdd.ZddApplication
import java.io.File
import java.net.URLConnection

object MediaFileUtils {

    fun getFileUri(file: File): Uri {
        val photoURI: Uri
        photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                ZddApplication.appContext,
                "com.selrovia.zhdd.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        return photoURI
    }

    /**
     * 能识别出内容类型时返回 1，否则返回 0
     */
    fun isImageMimeType(mimeType: String?): Int {
        // The lookup goes by the file name's extension, so "a.jpg" yields an image type and 1,
        // while a name with no known extension yields null and 0; a known non-image type also
        // yields 1.
        val type = URLConnection.getFileNameMap().getContentTypeFor(mimeType)
        return if (type != null) 1 else 0
    }

    fun insertImageUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath

        var imageUri: Uri? = null
        val cr = context.contentResolver
        val cursor: Cursor? = cr.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.ImageColumns._ID),
            MediaStore.Images.ImageColumns.DATA + "=? ",
            arrayOf(filePath),
            null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val baseUri = Uri.parse("content://media/external/images/media")
                imageUri = Uri.withAppendedPath(baseUri, "" + id)
            }
            cursor.close()
        }
        // A new row is inserted only when no row matched, and insert may still return null; so
        // does a media store that refuses a _data path (Android 10 and later outside legacy storage).
        if (imageUri == null) {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DATA, filePath)
            imageUri =
                try { cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) } catch (e: IllegalArgumentException) { null }
        }
        return imageUri
    }

    /**
     * 通知媒体库更新文件
     * @param context 上下文
     * @param file 要刷新的文件
     * @return 文件为空时返回 false，否则返回 true
     */
    fun scanMediaFile(context: Context, file: File?): Boolean {
        val fileType: Int = isImageMimeType(file?.name)
        if (file == null) return false
        // Names without a recognized content type go to the video collection; an insert failure in
        // either branch is caught, and the scan below still runs.
        if (fileType == 0) {
            try {
                val values = ContentValues()
                values.put(MediaStore.Video.Media.DATA, file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } catch (e: java.lang.Exception) {
                val errorMessage = "Exception------" + e.message + "--------"
            }
        } else if (fileType == 1) {
            try {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } catch (e: java.lang.Exception) {
                val errorMessage = "Exception------" + e.message + "--------"
            }
        }
        // The scan is requested whichever branch ran, and its outcome is not reported, so true
        // means only that a non-null file was given, not that indexing succeeded.
        MediaScannerConnection.scanFile(
            context, arrayOf(file.path), null, null
        )
        return true
    }
}
