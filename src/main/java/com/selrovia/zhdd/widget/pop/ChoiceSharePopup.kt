/*
 * Bottom popup offering two share choices and a cancel button. Both share choices open the
 * launcher activity of the com.tencent.mm package and then close the popup; cancel only closes it.
 * No share content is passed to the launched app.
 */
package com.selrovia.zhdd.widget.pop

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.BaseBottomPopupWindow

class ChoiceSharePopup(private var context: Context?) :
    BaseBottomPopupWindow(context),
    View.OnClickListener {

    private val shareWxText: TextView
    private val shareWxPyText: TextView
    private val cancelText: TextView

    init {
        setContentView(R.layout.popup_share_invite)
        shareWxText = findViewById(R.id.tvWx)
        shareWxPyText = findViewById(R.id.tvWxPY)
        cancelText = findViewById(R.id.tvCancel)
        shareWxText.setOnClickListener {
            launchWeChat()
            dismiss()
        }
        shareWxPyText.setOnClickListener {
            launchWeChat()
            dismiss()
        }
        cancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Starts the app in a new task, which a non-Activity context needs. If the component isn't
     * installed, startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private fun launchWeChat() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            context!!.startActivity(intent)
        }catch (e: ActivityNotFoundException){
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能")
        }

    }
}
