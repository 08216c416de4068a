/*
 * Shows a loading dialog sized as a square 30% of the first value from DisplayUtil.getScreenSize.
 * The Dialog is built once on the first show call and reused afterwards, so that call's context,
 * text and touch-outside setting persist. Later calls only show it again.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

class LoadingDialog {
    private var dialog: Dialog? = null
    private var loadingView: View? = null

    /**
     * 取消加载框
     */
    fun dismiss() {
        // Safe to call before show; cancel keeps the Dialog instance so the next show reuses it.
        dialog?.cancel()
    }


    /**
     * 显示加载框
     *
     * @param context     上下文对象
     * @param content           输入的文字
     * @param cancelTouchOut 点击外部是否可以消失
     */
    fun show(context: Context,content: String= context.resources.getString(R.string.loading),cancelTouchOut:Boolean = true ) :LoadingDialog {
        if (dialog == null) {
            dialog = Dialog(context, R.style.LoadingDialogStyle)
            loadingView = View.inflate(context, R.layout.dialog_loading, null)
            // requestFeature must precede setContentView, which Android requires before content is
            // added.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(loadingView!!)
            loadingView?.findViewById<TextView>(R.id.tv_loading_tips)?.text = content
            val window = dialog?.window
            val attrsParams = window!!.attributes
            val screenSize = DisplayUtil.getScreenSize(context)
            // Example: a first value of 1080 gives 1080 * 0.3 = 324, used for both width and
            // height.
            val length = (screenSize[0] * 0.3).toInt()
            attrsParams.width = length
            attrsParams.height = length
            dialog?.window?.attributes = attrsParams
            dialog?.setCanceledOnTouchOutside(cancelTouchOut)
        }
        dialog?.show()
        // Returns itself so the caller can keep the instance and later dismiss it.
        return  this
    }
}
