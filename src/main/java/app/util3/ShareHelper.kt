/*
 * Sends content out of the app in three ways. It shares images and web links through the Umeng
 * ShareAction to a chosen or fixed platform. It opens a WeChat customer-service chat through the
 * WeChat open SDK. It launches system share choosers for local image Uris. For the system route,
 * shareImageFile turns a File into a content Uri and hands it to startShareChooser.
 * shareMultipleImages grants read access to the resolving apps before showing its chooser.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.model.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareHelper {

    fun shareImage(
         context: Activity,
        imageFile: File,
        uShareListener: UMShareListener
    ) {
        val umImage = UMImage(context,imageFile)
        // The image doubles as its own thumbnail.
        umImage.setThumb(umImage)

        // The platform is always WeChat. Results arrive through the supplied listener.
        ShareAction(context)
            .withMedia(umImage)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(uShareListener)
            .share()
    }

    fun shareWebPageWithResId(
        webPage: String,
        title: String,
        des: String,
        resId:Int,
        context: Activity,
        shareMedia: SHARE_MEDIA,
        uShareListener: UMShareListener? = null
    ) {
        val web = UMWeb(webPage).apply {
            this.title = title
            // Here the thumbnail comes from a drawable resource id. shareWebPage builds it from a
            // string instead.
            this.setThumb(UMImage(context, resId))
            // An empty description falls back to the title.
            this.description = if(des.isEmpty()) title else des
        }
        ShareAction(context)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uShareListener)
            .share()
    }

    fun shareWebToWeixin(
        webPage: String,
        title: String,
        des: String,
        thumb: String,
        context: Activity,
        uShareListener: UMShareListener? = null
    ) {
        // This delegates to shareWebPage with the platform fixed to WeChat.
        shareWebPage(webPage, title, des, thumb, context, SHARE_MEDIA.WEIXIN, uShareListener)
    }

    fun shareWebPage(
        webPage: String,
        title: String,
        des: String,
        thumb: String,
        context: Activity,
        shareMedia: SHARE_MEDIA,
        uShareListener: UMShareListener? = null
    ) {
        val web = UMWeb(webPage).apply {
            this.title = title
            this.setThumb(UMImage(context, thumb))
            this.description = if(des.isEmpty()) title else des
        }
        ShareAction(context)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(uShareListener)
            .share()
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun grantUriPermissions(activity: Activity, intent: Intent, uris: ArrayList<Uri>) {
        for (uri in uris) {
            val resolvedInfoList =
                activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            resolvedInfoList.forEach {
                val resolveInfo = it.activityInfo
                activity.grantUriPermission(
                    resolveInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
    }

    fun openCustomerServiceChat(context: Activity){
        val wXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        // If the installed WeChat reports a lower API level than the one required here, nothing is
        // sent and the caller gets no signal.
        if (wXAPI.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID" //企业ID

            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID" //客服URL

            wXAPI.sendReq(req)
        }
    }

    fun shareMultipleImages(activity: Activity, title: String, uri: ArrayList<Uri>) {
        val intent = ShareCompat.IntentBuilder(activity).intent.apply {
            action = Intent.ACTION_SEND_MULTIPLE             // 发送多个文件的动作类型
            type = "image/*"                                   // 分享文件的类型
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, uri              // Uri集合
            )

        }

        // Only the first Uri is passed for granting. An empty list grants nothing.
        grantUriPermissions(activity, intent, uri.take(1).toMutableList() as ArrayList<Uri>)
        activity.startActivity(Intent.createChooser(intent, title)) // 显示分享面板

    }

    /**
     * 分享单个图片文件。
     *
     * @param context 上下文对象
     * @param file 图片文件
     */
    fun shareImageFile(context: Context, file: File?) {
        if (file == null) {
            ToastUtils.show("文件不存在")
            return
        }

        val fileUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest. FileProvider
            // throws IllegalArgumentException for files outside its configured paths.
            FileProvider.getUriForFile(context, "com.selrovia.zhdd.fileprovider", file)
        } else {
            // Before API 24, a plain file Uri is shared.
            Uri.fromFile(file)
        }

        // If no Uri was obtained, MediaFileUtils.getFileUri supplies one.
        val finalUri = fileUri ?: MediaFileUtils.getFileUri(file)
        startShareChooser(context, "分享海报", finalUri)
    }

    fun startShareChooser(context: Context, title: String, uri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(Intent.createChooser(shareIntent, title))
    }
}
