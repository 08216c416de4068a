/*
 * A debug screen that shows a fixed list of labels as tiles in a two-column grid and runs a
 * different test action for each tapped tile. The click listener matches on the tile's text, so
 * each label in menuItems is both what the user sees and the key of its branch. Actions include
 * showing, copying, clearing and re-fetching the push token, which share one PreferenceStore
 * entry; inserting a calendar event after a permission prompt; a ping run on an IO thread; opening
 * other screens with fixed arguments; and one RSA encryption call.
 */
package com.selrovia.zhdd.module.system

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.UnPublishMethodBinding
import com.selrovia.zhdd.douyinapi.TiktokActivity
import com.selrovia.zhdd.model.vo.bean.CalendarEventBean
import com.selrovia.zhdd.module.find.micvip.MicVipActivity
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.pop.ChooseRangeDateBottomPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import androidx.core.content.ContextCompat
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.un_publish_method.*
import app.push.config.XgTokenKeys
import app.dialog.CommentBottomSheet
import app.dialog.MessageDialog
import app.util3.BannerJumpHandler
import app.util3.CalendarHelper
import app.util3.IntentUtils
import app.util3.RsaHelper
import app.util3.PreferenceStore
import app.model.ToastUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class UnPublishMethodActivity : BaseMVVMActivity<UnPublishMethodBinding, UnPublishMethodViewModel>(),
    CommentBottomSheet.CommentCallback {
    private var adapter: UnPublishMethodAdapter? = null

    /**
     * Each string here must match a branch label in onItemClick exactly; renaming one side only
     * leaves its tile doing nothing.
     */
    private val menuItems = arrayListOf(
        "获取信鸽TOKEN",
        "选择区间时间",
        "推送反注册",
        "重新注册",
        "网络检测",
        "环境切换",
        "添加日历事件",
        "海报贴纸",
        "文件操作",
        "UNKNOWN_TARGET",
        "抖音调试",
        "评论列表",
        "商品详情",
        "微官网",
        "参数加密"
    )

    private var commentPopup: CommentBottomSheet? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_un_publish_method

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        adapter = UnPublishMethodAdapter(this@UnPublishMethodActivity)

        // Two vertical spans; with GAP_HANDLING_NONE the layout does not move items between spans
        // to close gaps.
        var mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        unPublishMethodRv.layoutManager = mLayoutManager
        unPublishMethodRv.adapter = adapter

        // Appends 11 blank labels, so the grid shows 15 + 11 = 26 tiles; the blanks match no
        // branch and do nothing when tapped. The list is a field, so each call of initData adds 11
        // more.
        for (i in 0 until 11) {
            menuItems.add("")
        }

        // Red 2dp spacing drawn both horizontally and vertically between tiles.
        val divider = Divider.builder()
            .color(ContextCompat.getColor(this, R.color.red_A))
            .width(ToastUtils.dp(2)).height(ToastUtils.dp(2)).build()
        unPublishMethodRv.addItemDecoration(divider)

        adapter?.apply {
            mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
                @SuppressLint("CheckResult")
                override fun onItemClick(item: String, position: Int) {
                    // Labels that match no branch, including the blank padding tiles, fall through
                    // with no action.
                    when (item) {
                        "获取信鸽TOKEN" -> {
                            showTokenDialog()
                        }
                        "选择区间时间" -> {
                            ChooseRangeDateBottomPopup(this@UnPublishMethodActivity).showPopupWindow()
                        }
                        "添加日历事件" -> {
                            val rxPermissions = RxPermissions(this@UnPublishMethodActivity)
                            // Asking for both permissions in one request yields a single value,
                            // true only when both are granted.
                            rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                                .subscribe { granted ->
                                    if (granted) {
                                        // The event starts at the current time and has a reminder
                                        // offset of 0 days.
                                        var vo = CalendarEventBean()
                                        vo.eventTitle = "直播预约"
                                        vo.eventDescription = "林俊杰演唱会线上直播"
                                        vo.eventTime = System.currentTimeMillis()
                                        vo.preReminderDay = 0
                                        //新建日历事件
                                        addCalendarEvent(vo)

                                    } else {
                                        // On denial, a dialog offers a jump to this app's system
                                        // settings page so the user can grant calendar access
                                        // there.
                                        val messageDialog =
                                            MessageDialog(this@UnPublishMethodActivity).show("温馨提示", "请前往设置打开日历权限，" + "否则将无法设置创作计划提醒。")
                                        messageDialog.setConfirmButton("确定") {
                                            startActivity(IntentUtils.appSettingsIntent(this@UnPublishMethodActivity))
                                        }.setCancelButton("稍后再说")
                                    }
                                }
                        }
                        "微官网" -> {
                            openActivityWithTransition(MicVipActivity::class.java, null, null)
                        }
                        "文件操作" -> {
                        }
                        "海报贴纸" -> {
                            navigateToPath("/app/activity/StickerActivity")
                        }
                        "环境切换" -> {
                            navigateToPath("/app/activity/EnvironmentSwitchActivity")
                        }
                        "网络检测" -> {
                            // 在 io 线程 ping 目标主机，结果不做处理
                            Observable.create<Boolean> {
                                pingHost(10, 1, "storage.example")
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { }
                        }
                        "重新注册" -> {
                            registerPush()
                        }
                        "推送反注册" -> {
                            unregisterPush()
                        }
                        "评论列表" -> {
                            commentPopup = CommentBottomSheet(this@UnPublishMethodActivity, this@UnPublishMethodActivity)
                            commentPopup?.show(0)
                        }
                        "UNKNOWN_TARGET" -> {
                            val bundle = Bundle()
                            bundle.putInt("MEMBER_CARD_ID", 1)
                            navigateToPath("/app/activity/TemporaryVipActivity", bundle)
                        }
                        "抖音调试" -> {
                            openActivityWithTransition(TiktokActivity::class.java, null, null)
                        }
                        "商品详情" -> {
                            val url =
                                "https://app.example/indexJump.html#/pages/goods/goodsDetails?id=27&user_id=2241"
                            // For this URL the "id" parameter is "27", giving 27; a missing or
                            // non-numeric value falls back to 0.
                            val shopProductId = BannerJumpHandler.extractUrlParam(url, "id")?.toIntOrNull() ?: 0


                            val bundle = Bundle()
                            bundle.putInt("SHOP_PRODUCT_ID", shopProductId)
                            // Goes through the view model, so nothing opens while viewModel is
                            // null.
                            viewModel?.startActivity(GoodsDetailsActivity::class.java, bundle)
                        }
                        "参数加密" -> {
                            // The encrypted result is not used.
                            RsaHelper.encrypt("123")
                        }
                    }

                }
            }
        }
        adapter?.setData(menuItems, true)
    }

    @SuppressLint("CheckResult")
    private fun addCalendarEvent(calendarEventBean: CalendarEventBean) {
        // Removes any existing events with the same title first, so repeated taps leave one event
        // instead of stacking copies.
        CalendarHelper.deleteEventsByTitle(this, calendarEventBean.eventTitle)

        //添加事件到日历
        Flowable.create<Boolean>(
            { emitter -> emitNetworkState(emitter) },
            BackpressureStrategy.BUFFER
        )
            .concatMap { _ -> Flowable.just(calendarEventBean) }//转换
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap { it1 ->
                CalendarHelper.addEvent(this, it1)
                // observeOn comes before this step, so the insert runs on the main thread. The
                // emitted value is the negation of the title lookup, so the toast below shows only
                // when no event with that title is found after the insert.
                Flowable.just(!CalendarHelper.hasEventWithTitle(this, it1.eventTitle))
            }
            .subscribe { aBoolean ->
                if (aBoolean) {
                    ToastUtils.show("直播课程已为您添加到日历提醒")
                }
            }
    }

    /**
     * Emits one value and never completes; its content is dropped by the first concatMap, which
     * only uses it as a trigger.
     */
    private fun emitNetworkState(it: FlowableEmitter<Boolean>) {
        it.onNext(CalendarHelper.isEventQueryNull(this))
    }

    /**
     * 判断给定字符串形式的 ip 是否可 ping 通
     *
     * @param count 尝试 ping 的次数
     * @param timeoutSecond ping 命令超时时间，以秒为单位
     * @param ip ping 地址
     * @return true 表示 ip 可 ping 通，false 表示 ip 无法 ping 通
     */
    private fun pingHost(count: Int, timeoutSecond: Int, ip: String?): Boolean {
        // Count and timeout go to ping's -c and -W flags; a null or empty ip falls back to the
        // fixed address in the string.
        val command =
            "ping -c $count -W $timeoutSecond ${if (ip.isNullOrEmpty()) "223.5.5.5" else ip}" //-c 是指发送包的次数，-W 是指超时的时间，单位为秒
        val runtime = Runtime.getRuntime()
        var process: Process? = null
        var flag = false
        try {
            process = runtime.exec(command)
            val stdout = process!!.inputStream
            val reader = BufferedReader(InputStreamReader(stdout))
            val stringBuffer = StringBuilder()
            var line: String? = null
            // Stdout is read to the end before waitFor so the process cannot block on a full
            // output pipe.
            while (reader.readLine().also { line = it } != null) {
                stringBuffer.append(line).append("\n")
            }
            // Reachable if the exit code is 0 or the output lacks "100% packet loss". For example,
            // exit code 1 with "50% packet loss" still returns true.
            flag = process.waitFor() == 0 || stringBuffer.indexOf("100% packet loss") == -1
        } catch (e: IOException) {
            // ping 失败时返回 false
        } catch (e: InterruptedException) {
            // ping 被中断时返回 false
        } finally {
            // The process is destroyed on every path, including IO errors and interruption, which
            // leave flag false.
            if (process != null) {
                process.destroy()
            }
            runtime.gc()
        }
        return flag
    }

    private fun showTokenDialog() {
        val xgTokenKey = XgTokenKeys.xgTokenKey
        // Reads the token stored by registerPush; after a successful unregisterPush it is the
        // empty string.
        val token = PreferenceStore.getString(xgTokenKey)
        val messageDialog = MessageDialog(this).show("信鸽TOKEN", token)
        messageDialog.setConfirmButton("复制") {
            copyTokenToClipboard(token, it)
        }
    }

    private fun copyTokenToClipboard(token: String, view: View?) {
        ToastUtils.copyText(token)
        ToastUtils.show("Token已经复制")
    }

    private fun unregisterPush() {
        XGPushManager.unregisterPush(this, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                // Clears the stored token so the token dialog no longer shows the old value;
                // failures leave it unchanged.
                PreferenceStore.putString(XgTokenKeys.xgTokenKey, "")
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
            }
        })
    }

    private fun registerPush() {
        // MiPush credentials and the other-vendor switch are set before registerPush is called.
        XGPushConfig.setMiPushAppId(this, "YOUR_MIPUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(this, "YOUR_MIPUSH_APP_KEY")
        XGPushConfig.enableOtherPush(this, true)
        XGPushManager.registerPush(this, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                // Stores the returned token under the key that showTokenDialog reads, then
                // refreshes user info through the view model.
                PreferenceStore.putString(XgTokenKeys.xgTokenKey, data.toString())

                viewModel?.getUserInfo()
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
            }
        })
    }

    override fun onCommentAction(view: View?, resourceId: Int) {

    }
}
