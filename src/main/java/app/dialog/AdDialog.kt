/*
 * Shows a full-image popup for a BannerJumpBean: show() builds a new Dialog and layout, loads the
 * bean's popup picture through ImageLoader, wires the close icon to dismiss() and the picture to
 * the AdClickListener, then sizes the window. Each show() call replaces the held dialog and view,
 * so dismiss() only closes the most recent one.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.history.UserSession
import app.util2.dp2px
import app.util2.DisplayUtil
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

open class AdDialog(private val adClickListener: AdClickListener) {
    private var dialog: Dialog? = null
    private var view: View? = null
    fun dismiss() {
        if (dialog != null) dialog!!.dismiss()
    }

    interface AdClickListener {
        fun onAdClick(homeAdBean: BannerJumpBean?)
    }

    /**
     * The image URL is the account's imageRootPath followed by the bean's popupPicture, and the
     * options request a 321 by 410 dp size with gray shown while loading or on error.
     */
    fun show(activity: FragmentActivity, homeAdBean: BannerJumpBean): AdDialog {
        dialog = Dialog(activity, 2131951856)
        view = View.inflate(activity, 2131558833, null)
        val options = RequestOptions().placeholder(ColorDrawable(Color.GRAY))
            .error(ColorDrawable(Color.GRAY))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(321.dp2px(), 410.dp2px())
        ImageLoader.loadImage(
            view!!.context,
            UserSession.Companion.instanceLazy.accountInfo?.imageRootPath + homeAdBean.popupPicture,
            view!!.findViewById<ImageView>(R.id.homeadIv),
            options
        )
        view!!.findViewById<View>(R.id.closeIv).setOnClickListener { v: View? -> dismiss() }
        view!!.findViewById<View>(R.id.homeadIv)
            .setOnClickListener { v: View? -> adClickListener.onAdClick(homeAdBean) }
        // The local named view holds the Dialog, while this.view is the inflated layout;
        // requestFeature has to come before setContentView or the window throws.
        val view = dialog
        if (view != null) {
            view.setCanceledOnTouchOutside(true)
            view.window?.requestFeature(Window.FEATURE_NO_TITLE)
            view.setContentView(this.view!!)
            var params = view.window!!.attributes
            // Width is 90% of the first getScreenSize value, e.g. 1080 px gives 972.
            params.width = (DisplayUtil.getScreenSize(view.context)[0] * 0.9).toInt()
            view.window?.attributes = params
        }
        dialog?.show()
        return this
    }
}
