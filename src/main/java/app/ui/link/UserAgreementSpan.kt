/*
 * Clickable span that, on click, starts CommonWebActivity with a CommonWebBean of fixed title and
 * page address, and draws its text in a fixed color without underline.
 */
package app.ui.link

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util3.UrlConfig
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.module.common.CommonWebActivity

/**
 * 用户协议跳转
 */
class UserAgreementSpan : ClickableSpan() {

    override fun onClick(view: View) {
        val commonWebBean = CommonWebBean("用户协议",
                UrlConfig.h5BaseUrl + "fuwuxieyi.html", true)
        val data = Bundle()
        // The bean goes into the started Intent as a Serializable extra under the key
        // "COMMONBEAN".
        data.putSerializable("COMMONBEAN", commonWebBean)
        val intent = Intent(view.context, CommonWebActivity::class.java)
        intent.putExtras(data)
        view.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#666666")
        ds.isUnderlineText = false
    }

}
