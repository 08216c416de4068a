/*
 * Second step of the live-room report flow: it shows a details form headed by the report reason
 * that it receives in its launch Intent. It also holds a check that the description field is
 * filled in.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.report

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrovia.zhdd.R
import com.gyf.immersionbar.ImmersionBar
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_live_room_report_details.*

/**
 * 直播间举报-填写详情
 */
class LiveRoomReportDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Extras key for the chosen reason; LiveRoomReportTypeActivity writes under this same key,
         * so both must stay equal.
         */
        const val REPORT_TYPE = "report_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_room_report_details)
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .titleBar(R.id.titleLayout)
            .statusBarColor(R.color.white)
            .init()

        val type = intent.extras?.getString(REPORT_TYPE)
        // If the extra is absent, `type` is null and the string template prints the word "null"
        // inside the quotes.
        typeTv.text = "举报“${type}”的原因"
    }

    private fun validateInput(): Boolean {
        // Only a zero-length text fails; a description of just spaces passes.
        if (jieshaoEdit.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写举报的具体违规描述")
            return false
        }
        return true
    }
}
