/*
 * Shows an app-update dialog for a VersionBean and starts a download from its confirm button.
 * show() builds the view, hides the cancel button and blocks back-press cancelling for mandatory
 * updates, and keeps the confirm button. onDownloadProgress uses that button to show progress,
 * dismisses the dialog at 100, or re-enables the button for a retry at Int.MAX_VALUE. The confirm
 * click deletes any cached file named after the URL's last segment, passes the update data to
 * UpdateDownloader as JSON, and shows 1%.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView
import app.model.ToastUtils
import app.updater.UpdateDownloader
import app.util2.DisplayUtil
import app.util3.FileUtils
import com.arialyy.aria.util.FileUtil
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.VersionBean
import com.selrovia.zhdd.model.vo.data.VersionData
import com.selrovia.zhdd.widget.JustifyTextView
import java.io.File

class UpdateDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private var dialogView: View? = null
    private var version: VersionBean? = null
    private var confirmButton: TextView? = null

    /**
     * 处理下载进度更新
     *
     * @param progress 当前下载进度 (100 表示完成，Int.MAX_VALUE 表示出错)
     * @param msg      下载状态消息
     */
    fun onDownloadProgress(progress: Int, msg: String) {
        // Only 100 and Int.MAX_VALUE are handled specially; every other value, including 0 or
        // negatives, is shown as a percentage.
        when (progress) {
            Int.MAX_VALUE -> {
                confirmButton?.isEnabled = true
                confirmButton?.text = "重新下载"
                MessageDialog(context).show("升级出错了", msg)
                    .setCancelButton("取消") { }

            }
            100 -> {
                // This dismissal also triggers the dismiss listener set in show(), so the cancel
                // listener is called on completion as well.
                dialog?.dismiss()
            }
            else -> {
                confirmButton?.text = "正在下载${progress}%..."
            }
        }
    }

    /**
     * 显示更新对话框
     *
     * @param data 更新信息数据
     */
    fun show(data: VersionBean, cancelListener: UpdateCancelListener? = null): UpdateDialog {
        version = data
        dialog = Dialog(context, R.style.Translucent_NoTitle)
        val view = View.inflate(context, R.layout.dialog_update, null)
        ToastUtils.setOnClick(view.findViewById<TextView>(R.id.dialogCancel)) {
           dialog?.dismiss()
        }

        // Runs on every dismissal, whether from the cancel button, a back press or a finished
        // download.
        dialog?.setOnDismissListener {
           cancelListener?.onCancel()
        }
        // The cancel button shows unless isMustUpdate is true, and setCancelable below blocks
        // back-press dismissal for mandatory updates.
        ToastUtils.setVisible(view.findViewById<TextView>(R.id.dialogCancel), data.isMustUpdate != true)
        view.findViewById<TextView>(R.id.tvVersion).text = data.version.toString()
        view.findViewById<JustifyTextView>(R.id.dialogMessage).text = ToastUtils.formatContent(data.updateContent)
        view.findViewById<JustifyTextView>(R.id.dialogMessage).movementMethod = ScrollingMovementMethod.getInstance()
        confirmButton = view.findViewById(R.id.dialogConfirm)
        dialog?.setCancelable(!data.isMustUpdate)
        view.findViewById<TextView>(R.id.dialogConfirm).setOnClickListener {
            //禁用按钮
            val dialogConfirm = view.findViewById<TextView>(R.id.dialogConfirm)
            dialogConfirm.isEnabled = false
          // Once downloading starts, the cancel button is hidden for optional updates too.
          ToastUtils.setVisible(view.findViewById<TextView>(R.id.dialogCancel), false)
            dialogConfirm.text = "正在下载.."
            //下载
            val cacheDir = FileUtils.getCacheDir(view.context)
            // Takes the text after the last slash, so a URL ending in /app.apk gives app.apk; with
            // no slash, lastIndexOf gives -1 and the whole URL is used.
            val fileName = data.downloadUrl.substring(data.downloadUrl.lastIndexOf("/") + 1)
            val file = File(cacheDir, fileName)
            if (file.exists()) {
                FileUtil.deleteFile(file)
            }
            startDownloadService(data)
            // Shows 1% at once so the label changes before any real progress arrives.
            onDownloadProgress(1, "")
        }
        // 设置对话框视图
        dialogView = view
        dialog?.let { d ->
            val window = d.window
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            d.setContentView(view)
            val layoutParams = d.window!!.attributes
            // Width is 75% of the screen width (1080 gives 810), and the height below is a fixed
            // 381 dp.
            layoutParams.width = (DisplayUtil.getScreenWidth(d.context) * 0.75).toInt()  // 设置对话框宽度为屏幕宽度的 75%
            layoutParams.height = ToastUtils.dpToPx(381)
            d.window?.setWindowAnimations(R.style.dialog_animation)
            d.window!!.attributes = layoutParams

        }
        // 显示对话框
        dialog!!.show()
        return this
    }

    /**
     * 启动下载
     *
     * @param bean 更新信息数据
     */
    private fun startDownloadService(bean: VersionBean) {
        val data = VersionData.Builder()
            .url(bean.downloadUrl)
            .versionCode(bean.versionCode)
            .updateMessage(bean.updateContent)
            .build()
        UpdateDownloader.start(context, data.toJson())
    }

    interface UpdateCancelListener {
        fun onCancel()
    }
}
