/*
 * Shows the message hub and reloads its summary from the view model each time the screen resumes.
 * Two observers link the screen to the view model. A change to viewerHistory opens the visitor
 * history screen. A new messageHomeData rebuilds the summary text, the red dot and the time label.
 */
package com.selrovia.zhdd.module.mine.message

import android.os.Bundle

import androidx.databinding.Observable

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MessageHomeBinding
import com.selrovia.zhdd.module.mine.message.history.ViewerHistoryActivity

import app.util3.DateUtils

class MessageHomeActivity : BaseMVVMActivity<MessageHomeBinding, MessageHomeViewModel>() {

    override fun initViewObservable() {
        super.initViewObservable()
        // The callbacks are registered once per activity; if the view model is null, nothing is
        // observed.
        viewModel?.let {
            it.viewerHistory.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                // This fires on every flip, true or false, because the view model's tap action
                // only toggles the flag.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    it.startActivity(ViewerHistoryActivity::class.java)
                }
            })

            it.messageHomeData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val homeData = it.messageHomeData.get()
                    // A null or zero recentCount takes the else branch, which shows "暂无新消息" and
                    // hides the dot.
                    if ((homeData?.visitors?.recentCount ?: 0) > 0) {
                        it.messageContent.set("${homeData?.visitors?.name}等${homeData?.visitors?.recentCount}人访问了你的名片/官网")
                        // Inside this branch the condition is already true, so the red dot is
                        // always shown here.
                        it.showRedPoint.set((homeData?.visitors?.recentCount ?: 0) > 0)

                        var time:String? = homeData?.visitors?.create_time
                        // A visit from today shows only the clock time, for example "09:05". An
                        // older visit shows a short date such as "23/04/07".
                        if(DateUtils.isToday(time)){
                            // A null create_time is replaced with the current date-time string, so
                            // parsing never receives null.
                            val date = DateUtils.parseTimeMillis(time?:DateUtils.getCurrentDateTimeString())
                            val hours = DateUtils.formatMillis(date, "HH:mm")
                            it.messageTime.set(hours)
                        }else{
                            val date = DateUtils.parseTimeMillis(time?:DateUtils.getCurrentDateTimeString())
                            val hours = DateUtils.formatMillis(date, "yy/MM/dd")
                            it.messageTime.set(hours)
                        }
                    } else {
                        it.messageContent.set("暂无新消息")
                        it.showRedPoint.set(false)
                    }
                }
            })
        }
    }


    /**
     * Reloading on every resume refreshes the summary after returning from the screens this one
     * opens.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.getMessageHome()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_home
    }

    // data binding variable id
    override fun getBindingVariable(): Int = BR.viewModel
}
