/*
 * Clickable span that, on click, opens CommonWebActivity with a CommonWebBean holding a fixed
 * title and a page address, and draws its text in a fixed color without underline.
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

class MembershipSpan : ClickableSpan() {

    override fun onClick(view: View) {
        val commonWebBean = CommonWebBean("星河会员协议",
                UrlConfig.h5BaseUrl + "membershipAgreement.html", true)
        val data = Bundle()
        data.putSerializable("COMMONBEAN", commonWebBean)
        val intent = Intent(view.context, CommonWebActivity::class.java)
        intent.putExtras(data)
        view.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#FDCF00")
        ds.isUnderlineText = false
    }

}
