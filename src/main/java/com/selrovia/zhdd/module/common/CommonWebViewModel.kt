/*
 * Backs a web page screen: toolbar clicks and EventBus events are turned into flips of Boolean
 * observable fields, which the bound view watches to go back, share, copy or reload. The fields
 * start at false and are inverted rather than set to true, so every trigger is a real value change
 * that observers are notified of. Two methods call the repository, one to count a share and one to
 * fetch a link that is copied together with the page title.
 */
package com.selrovia.zhdd.module.common

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonWebViewModel(application: Application) : BaseToolBarViewModel(application) {
    /** 返回*/
    val webviewGoBack: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    /** 分享*/
    val shareSymbol: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** 显示分享选择*/
    val showChoice: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** 分享数据源*/
    val commonWebBean: ObservableField<CommonWebBean?> by lazy { ObservableField<CommonWebBean?>() }
    /** 右侧文字点击*/
    val rightTextView: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** 显示复制浮动框*/
    val showCopyFloatView: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** 复制*/
    val copySymbol: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** reload*/
    val reload: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val businessSchoolSet: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    /** 复制*/
    val copyAction: BindingCommand<Any> = BindingCommand(Action{
        // Inverting the current value makes repeated taps always change the field; the `!!`
        // depends on the field being created with false and never set to null.
        copySymbol.set(!copySymbol.get()!!)
    })

    override fun onCreate() {
        super.onCreate()
        // The left text button reads as a close action, which handleLeftTextClick carries out by
        // finishing the screen.
        toolBarData.backText = "关闭"
    }

    override fun handLeftClick() {
        // The left icon only signals the view to navigate back, while the left text closes the
        // whole screen.
        webviewGoBack.set(!webviewGoBack.get()!!)
    }

    override fun handLeftTextClick() {
        super.handLeftTextClick()
        finish()
    }

    override fun handRightImg() {
        shareSymbol.set(!shareSymbol.get()!!)
    }

    override fun handRightText() {
        super.handRightText()
        rightTextView.set(!rightTextView.get()!!)
    }

    fun setRightIcon() {
        // Throws if the context reference has already been cleared.
        toolBarData.rightImg = ContextCompat.getDrawable(context.get()!!, R.drawable.share_icon)
    }

    fun setRightTitle(str: String) {
        toolBarData.rightText = if (str == "") "" else "" + str
    }
    fun setTitle(str: String) {
        toolBarData.titleText = if (str == "") "" else "" + str
    }

   /**
   * subscribe a method
   * @param event  事件
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onMessageEvent(event: Event.UpgradeUserInfoEvent){
       // After a user info update event the page is signalled to reload.
       this.reload.set(!this.reload.get()!!)
   }

    /**
     * EventBus chooses between the two onMessageEvent overloads by event class; this one raises
     * the same share signal as tapping the right icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RequestAuthEvent){
        this.shareSymbol.set(!this.shareSymbol.get()!!)
    }

    /**
     * 统计转发
     */
    fun countShareNum(id : String){
        ZhddRepository().updateResourceShareCount(id, object : BaseObserver<BaseResp<Any>>(){
            override fun onSuccess(t: BaseResp<Any>) {
               /* doSomething nothing*/
            }
        })
    }

    /**
     * 获取资源链接的详情
     */
    fun getArticleShorUrl(phone: String, id:String){
        ZhddRepository().getResourceDetailUrl(id, phone, object : BaseObserver<String>(){
            override fun onSuccess(t: String) {
                // The copied text is the title and the returned link on two lines; if
                // commonWebBean holds null, Kotlin writes the word null in place of the title. The
                // share choice is only signalled when copyText reports success.
                if(ToastUtils.copyText("${commonWebBean.get()?.titile}\n${t}")){
                    showChoice.set(!showChoice.get()!!)
                }
            }
        })
    }
}
