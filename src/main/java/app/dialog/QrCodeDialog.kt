/*
 * Shows a QR code generated from qrContent with an optional title and subtitle, and a save button
 * that captures the whole content view as a bitmap into a cache file and then into the gallery.
 * show() builds the view and dialog, and saveQrcode() is reachable only through the save button
 * bound there, so contentView is already set when it runs.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.model.bindClick
import app.model.showToast
import app.util2.DisplayUtil
import app.util2.dp2px
import app.util3.AlbumHelper
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.BitmapUtils
import app.util3.QrCodeEncoder
import com.selrovia.zhdd.R
import com.zhdd.shape.view.ShapeTextView

class QrCodeDialog(
    private val context: Context,
    private val qrContent: String,
    private var title: String,
    private var subTitle: String
) {
    private var dialog: Dialog? = null
    private var contentView: View? = null
    /**
     * Runs in sequence: capture, file write and gallery insert happen in that order, then the
     * button is restored and the dialog closed.
     */
    private fun saveQrcode() {
        // hide the save button so it is not part of the captured image
        val saveQrcode = contentView?.findViewById<TextView>(R.id.saveQrcode)
        saveQrcode?.visibility = View.GONE
        val viewBitmap = BitmapUtils.viewToBitmap(contentView!!)
        // Plain string concatenation, so any separator before "qrcode" must already end the
        // getCacheFileDir() value.
        val fileDir = FilePathUtils.getCacheFileDir() + "qrcode"
        val file = FileUtils.saveBitmap(viewBitmap, fileDir)
        // If saving returns null, an empty path and an empty name are passed on.
        AlbumHelper.saveImageToGallery(file?.path ?: "", file?.name ?: "")
        showToast("保存成功")
        // Restores the button hidden before capture, then closes the dialog.
        contentView?.findViewById<TextView>(R.id.saveQrcode)?.visibility = View.VISIBLE
        dialog?.dismiss()
    }

    fun show(): QrCodeDialog {
        dialog = Dialog(context, 2131951856)
        contentView = View.inflate(context, 2131559046, null)
        // The QR bitmap is encoded at 200 by 200 dp converted to pixels, independent of the
        // ImageView's size.
        val createQrBitmap = QrCodeEncoder.encode(
            qrContent, 200.dp2px(), 200.dp2px(), null
        )
        contentView!!.findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(createQrBitmap)
        // Each text view is hidden when its string is empty, so the layout collapses around it.
        if (!title.isNullOrEmpty()) {
            contentView!!.findViewById<TextView>(R.id.titleTv).setText(title)
            contentView!!.findViewById<TextView>(R.id.titleTv).visibility = View.VISIBLE
        } else {
            contentView!!.findViewById<TextView>(R.id.titleTv).visibility = View.GONE
        }
        if (!subTitle.isNullOrEmpty()) {
            contentView!!.findViewById<TextView>(R.id.subTitleTv).setText(subTitle)
            contentView!!.findViewById<TextView>(R.id.subTitleTv).visibility = View.VISIBLE
        } else {
            contentView!!.findViewById<TextView>(R.id.subTitleTv).visibility = View.GONE
        }
        bindClick(
            contentView!!.findViewById<ShapeTextView>(R.id.saveQrcode)
        ) { saveQrcode() }
        val view = dialog
        if (view != null) {
            view.window?.requestFeature(Window.FEATURE_NO_TITLE)
            view.setContentView(contentView!!)
            view.setCanceledOnTouchOutside(true)
            val params = view.window!!.attributes
            // 80% of the first getScreenSize value, e.g. 1080 px gives 864.
            params.width = (DisplayUtil.getScreenSize(view.context)[0] * 0.8).toInt()
            view.window?.attributes = params
        }
        dialog?.show()
        return this
    }
}
