/*
 * Shows the image at imageUrl in a fixed 247 by 272 dp dialog that closes on an outside touch;
 * each show() inflates a new layout and Dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import app.util2.dp2px
import app.util2.ImageLoader
import com.selrovia.zhdd.R

class ImageDialog(private val context: Context, private val imageUrl: String) {
    private var dialog: Dialog? = null
    private var view: View? = null

    fun show(): ImageDialog {
        dialog = Dialog(context, 2131951856)
        view = View.inflate(context, 2131559063, null)
        // Uses the three-argument overload, so no sizing or placeholder options are passed here.
        ImageLoader.loadImage(
            view!!.context,
            imageUrl,
            view!!.findViewById<ImageView>(R.id.qrCodeIv)
        )
        val view = dialog
        if (view != null) {
            view.window?.requestFeature(Window.FEATURE_NO_TITLE)
            view.setContentView(this.view!!)
            view.setCanceledOnTouchOutside(true)
            val params = view.window!!.attributes
            // Size is fixed in dp rather than taken as a share of the screen.
            params.width = 247.dp2px()
            params.height = 272.dp2px()
            view.window?.attributes = params
        }
        dialog?.show()
        return this
    }
}
