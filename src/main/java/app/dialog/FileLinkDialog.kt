/*
 * Shows a URL in a dialog 85% of the screen wide. Tapping the text asks the system to open it with
 * a VIEW intent and closes the dialog. Each show call creates a new dialog and view.
 */
package app.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

class FileLinkDialog(private val activity: FragmentActivity) {
    private var dialog: Dialog? = null
    private var view: View? = null

    @JvmOverloads
    fun show(fileUrl: String): FileLinkDialog {
        dialog = Dialog(activity, R.style.transparentDialogTheme)
        view = View.inflate(activity, R.layout.dialog_file_link, null)
        //展示内容
        view?.findViewById<TextView>(R.id.scentenceTv)?.text = fileUrl
        //设置外边界是否可点击
        dialog?.setCanceledOnTouchOutside(true)
        view?.findViewById<TextView>(R.id.scentenceTv)?.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(fileUrl)
            // If no installed app handles the URL, the exception is swallowed and the dialog still
            // closes below.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            dialog?.dismiss()
        }
        view?.let {
            // requestFeature has to come before setContentView, which Android otherwise rejects.
            dialog?.run {
                //设置窗口属性
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                //设置布局
                setContentView(it)
                //重新设置宽高
                val window: Window = window!!
                val attributes: WindowManager.LayoutParams = window.attributes
                val point = DisplayUtil.getScreenSize(context)
                // Width is 85% of the first value from DisplayUtil.getScreenSize, truncated: 1080
                // gives 918.
                attributes.width = (point[0] * 0.85).toInt()
                this.window?.setAttributes(attributes)
            }
        }
        dialog?.show()
        return this
    }
}
