/*
 * Writes a Bitmap as a PNG file named fileName inside the directory from
 * FilePathUtils.getImageDir, then broadcasts a media scan for it. saveBitmap also hands the file
 * to AlbumHelper.saveImageToGallery and reports whether compression succeeded.
 * saveBitmapAndGetPath returns the file's absolute path instead.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {

    /**
     * Bitmap 格式图片保存
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): Boolean {

        //报存路径
        val savePath = FilePathUtils.getImageDir()
        val filePic = File(savePath) //定义一个要保存的文件路径

        val file = File(filePic, fileName) //自己拟定保存路径，和图片名字

        try {
            // Throws FileNotFoundException, an IOException, when the directory does not exist; the
            // catch then prints the stack trace and the method returns false.
            val fos = FileOutputStream(file)
            //本地目录下创建一个文件
            val bos = fos
            // PNG is lossless, so Bitmap.compress ignores the quality value 80.
            val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos)
            bos.flush()
            bos.close()
            //存到手机相册，原图保存
            val localImgUri = Uri.fromFile(file)
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localImgUri)
            context.sendBroadcast(localIntent)

            // The gallery copy's result is not checked; the return value reflects only compress.
            AlbumHelper.saveImageToGallery(file.path ?: "")

            return compress
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    fun saveBitmapAndGetPath(context: Context, bitmap: Bitmap, fileName: String): String {
        //报存路径
        val savePath = FilePathUtils.getImageDir()
        val filePic = File(savePath) // 定义一个要保存的文件路径
        val file = File(filePic, fileName) // 自己拟定保存路径，和图片名字

        try {
            val fos = FileOutputStream(file)
            // 本地目录下创建一个文件
            val bos = fos
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos)
            bos.flush()
            bos.close()
            // 保存到手机相册，原图保存
            val localImgUri = Uri.fromFile(file)
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localImgUri)
            context.sendBroadcast(localIntent)
            // The catch returns the same path, so a returned path does not prove the file was
            // written.
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            return file.absolutePath
        }
    }
}
