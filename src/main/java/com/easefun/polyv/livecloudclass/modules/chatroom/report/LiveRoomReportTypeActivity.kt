/*
 * First step of the live-room report flow: it lists fixed report reasons in a RecyclerView and
 * opens LiveRoomReportDetailsActivity for the tapped one. The adapter's base class passes each
 * tap's item string to the click listener, and that string travels to the next screen in the
 * Intent extras.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.report

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrovia.zhdd.R
import com.easefun.polyv.livecommon.ui.widget.BaseRecyclerViewAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_live_room_report_type.*

/**
 * 直播间举报-举报类型
 */
class LiveRoomReportTypeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_room_report_type)
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .titleBar(R.id.titleLayout)
            .statusBarColor(R.color.white)
            .init()

        // The adapter is attached before it has data, so the list starts empty until the items are
        // assigned below.
        val adapter = LiveRoomTypeAdapter(this)
        typeRv.adapter = adapter
        val list = mutableListOf(
            "该直播间存在赌博行为",
            "该直播间存在欺诈骗钱行为",
            "该直播间传播谣言信息",
            "该直播间发布仿冒信息",
            "该直播间存在侵犯未成年人权益",
            "该直播间涉嫌色情低俗、血腥暴力行为",
            "该直播间涉嫌违法违禁、时政敏感等行为"
        )
        // Assigning `items` directly does not notify the adapter, so the next line is needed;
        // `setData(list)` would do both steps.
        adapter.items = list
        adapter.notifyDataSetChanged()
        // Setting the listener after binding still works, because the base adapter reads
        // `mItemClickListener` at click time and not at bind time.
        adapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<String>{
            override fun onItemClick(item: String, position: Int) {
                val intent = Intent(this@LiveRoomReportTypeActivity, LiveRoomReportDetailsActivity::class.java)
                val bundle = Bundle()
                // The displayed reason text itself is passed on, e.g. the first list entry becomes
                // the heading on the details screen.
                bundle.putString(LiveRoomReportDetailsActivity.REPORT_TYPE, item)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

}
