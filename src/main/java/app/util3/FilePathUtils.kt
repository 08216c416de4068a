/*
 * Resolves Android Uris to filesystem paths and builds the app's download and cache folders.
 * getRealPathFromUri dispatches on the Uri scheme and on the document provider's authority.
 * Storage documents are mapped onto the external storage root. Download and media documents, and
 * plain content Uris, are looked up in a content provider's DATA column. The folder getters
 * compose paths under the app's external Downloads files directory, and ensureDir creates each
 * folder on demand.
 */
package app.util3

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.util.AppHolder
import java.io.File

object FilePathUtils {

        /**
         * 获取真实文件路径 (/storage/emulated/0/...)
         * @param context 上下文
         * @param uri 文件Uri
         * @return 文件的真实路径，如果不存在或无法访问返回null
         */
        fun getRealPathFromUri(context: Context, uri: Uri): String? {
            // 处理文件Uri (file://...)
            if ("file" == uri.scheme) {
                // A file Uri already carries the filesystem path.
                return uri.path
            }
            // 处理内容Uri (content://...)
            if ("content" == uri.scheme) {
                // 检查是否是文档Uri
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    // 外部存储文档
                    if (isExternalStorageDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A primary-volume id of the form "primary:DCIM/a.jpg" becomes the
                        // external storage root plus "/DCIM/a.jpg". A primary id with no colon
                        // makes split[1] throw ArrayIndexOutOfBoundsException.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        // Ids on other volumes match nothing here and reach the final return null.
                        if ("primary".equals(type, ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                    // 下载文档
                    else if (isDownloadsDocument(uri)) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // Non-numeric download ids are not resolved and return null.
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                        )
                        // The numeric id is appended to the public downloads collection, and its
                        // DATA column is read.
                        return getDataColumn(context, contentUri, null, null)
                    }
                    // 媒体文档
                    else if (isMediaDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // An id such as "image:42" selects the Images collection and filters it to
                        // _id=42.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        var contentUri: Uri? = null
                        // Types other than image, video or audio leave contentUri null, and
                        // the lookup then returns null.
                        when (type) {
                            "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        return getDataColumn(context, contentUri ?: return null, selection, selectionArgs)
                    }
                } else {  // 传统content://类型URI处理
                    // Content Uris that are not documents go to the direct DATA-column lookup.
                    return getPathFromContentUri(uri)
                }
            }
            // Other schemes, and document Uris from unrecognised authorities, resolve to null.
            return null
        }

        /**
         * 根据内容Uri获取真实路径
         */
        fun getPathFromContentUri(uri: Uri?): String? {
            //通过MediaStore获取
            val columns = arrayOf(MediaStore.Images.Media.DATA)
            val contentResolver =
                AppHolder.appContext.contentResolver
            // Uses the application's resolver. A null cursor throws a NullPointerException, and
            // the provider must expose the DATA column. No matching row returns null.
            val cursor = contentResolver.query(uri!!, columns, null, null, null)
            val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read.
            return if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
        }

        /**
         * 检查是否是外部存储文档
         */
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * 检查是否是下载文档
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * 检查是否是媒体文档
         */
        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * 从列中获取数据
         */
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            // Only the DATA column is projected, and only the first matching row is returned.
            val column = MediaStore.Images.Media.DATA
            val projection = arrayOf(column)
            try {
                cursor = context.contentResolver.query(
                    uri!!, projection, selection, selectionArgs, null
                )
                // A null cursor or an empty result falls through to return null.
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    val filePath = cursor.getString(columnIndex)
                    return filePath
                }
            } finally {
                // The finally block closes the cursor on every exit, including the early return
                // and an exception from getColumnIndexOrThrow.
                cursor?.close()
            }
            return null
        }

    fun ensureDir(dir: String):String {
        // 创建目录
        val folder = File(dir)
        // The input string is returned unchanged, so the getters below can create the folder and
        // pass the path on in one expression.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return dir
    }

    fun getAppDownloadDir(customDir: String):String {
        // 获取应用外部下载目录下的路径
          return  "${AppHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/juju_zdd/${customDir}"
    }

    /** Where opened documents are downloaded (trailing slash kept, as its callers append the name). */
    fun getDownloadDir(): String {
        return ensureDir(getAppDownloadDir("download/"))
    }

    fun getCacheFileDir(): String {
           // Like getDownloadDir, each cache and image getter keeps a trailing slash and creates
           // its folder on every call if it is missing.
           return ensureDir(getAppDownloadDir("cache/file/"))
    }

    fun getCacheImageDir(): String {
        return ensureDir(getAppDownloadDir("cache/image/"))
    }

    fun getCacheVideoDir(): String {
        return ensureDir(getAppDownloadDir("cache/video/"))
    }
    fun getImageDir(): String {
        return ensureDir(getAppDownloadDir("image/"))
    }



    }
