/*
 * Connects the settings screen's view-model signals to their actions. Three signals open
 * CommonWebActivity with a CommonWebBean naming an agreement page under UrlConfig.h5BaseUrl. Two
 * show confirmation dialogs whose confirm button calls destroyUserData or logOut. One starts
 * WeChat authorization when the stored account has no unionId, and one asks for CALL_PHONE before
 * opening the dialer. All reactions are callbacks registered once in initViewObservable that read
 * no value from the property, only the fact that it changed, while initData hides the WeChat row
 * and copies the session's account info into the view model's user field.
 */
package com.selrovia.zhdd.module.mine.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SettingBinding
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import app.dialog.MessageDialog
import app.history.UserSession
import app.model.ToastUtils
import app.util3.UrlConfig
import pay.launch.WeixinChecker

@Route(path = "/app/activity/SettingActivity")
class SettingActivity : BaseMVVMActivity<SettingBinding, SettingViewModel>() {

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            vipPrivacySymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    // Each of the three agreement pages is sent as a Serializable under the same
                    // COMMONBEAN key, differing only in title and page name.
                    val commonWock = CommonWebBean("会员协议", UrlConfig.h5BaseUrl + "membershipAgreement.html", true)
                    val commonWockBundle = Bundle()
                    commonWockBundle.putSerializable("COMMONBEAN", commonWock)
                    startActivity(CommonWebActivity::class.java, commonWockBundle)
                }
            })
            cancelAccount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    // destroyUserData runs only from the confirm button's lambda, so nothing is
                    // cleared unless the user confirms.
                    MessageDialog(this@SettingActivity)
                            .show("温馨提示", "1、注销成功后，购买商品，活动数据，名片信息数据将会清空；\n2、注销成功之后该手机号半年内不支持注册新号。")
                            .setCancelButton("取消")
                            .setConfirmButton("确定") {
                                viewModel?.destroyUserData()
                            }
                }
            })
            serviceSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    val commonWock = CommonWebBean("用户协议", UrlConfig.h5BaseUrl + "fuwuxieyi.html", true)
                    val commonWockBundle = Bundle()
                    commonWockBundle.putSerializable("COMMONBEAN", commonWock)
                    startActivity(CommonWebActivity::class.java, commonWockBundle)
                }
            })
            privacySymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    val commonWock = CommonWebBean("隐私协议", UrlConfig.h5BaseUrl + "yinsizhengce.html", true)
                    val commonWockBundle = Bundle()
                    commonWockBundle.putSerializable("COMMONBEAN", commonWock)
                    startActivity(CommonWebActivity::class.java, commonWockBundle)
                }
            })
            logOutSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    // title keeps its default
                    MessageDialog(this@SettingActivity)
                            .show(msg = "确定退出账号？")
                            .setCancelButton("取消")
                            .setConfirmButton("退出") {
                                viewModel?.logOut()
                            }
                }
            })
            bindWeChatSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    // The safe-call chain yields null when the account, its user or the unionId is
                    // missing, so each of those cases, including an empty session, reaches
                    // sendWeChatAuth; an account that already has a unionId does nothing.
                    val accountLoginBean: AccountInfoBean? = UserSession.getInstanceLazy().accountInfo
                    if (null == accountLoginBean?.user?.unionId) {
                        sendWeChatAuth()
                    }
                }
            })

            // Same flow as the contact screen: the permission result decides between opening the
            // dialer and a toast, on every change of the flag.
            viewModel?.callService?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    RxPermissions(this@SettingActivity)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe { granted ->
                                if (granted!!) {
                                    val phone = "10000000000" //这里设置拨打的电话号码
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                                    this@SettingActivity.startActivity(intent)
                                } else {
                                    ToastUtils.showToast("未授予拨打电话权限")
                                }
                            }
                }
            })

        }
    }

    private fun sendWeChatAuth() {
        // When checkWeixinAvailable returns false the method returns silently without any message.
        if (WeixinChecker.checkWeixinAvailable()) {
            // The app id is registered with the API before sendReq, since the request is sent
            // through this registered instance.
            val api: IWXAPI = WXAPIFactory.createWXAPI(ZddApplication.context, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            // snsapi_userinfo asks the user to grant access to their profile information, not just
            // a silent login.
            req.scope = "snsapi_userinfo"
            // The state is the current time in milliseconds as text, such as "1234567890123";
            // WeChat echoes it back in the auth response so that response can be matched to this
            // request.
            req.state = "" + System.currentTimeMillis()
            api.sendReq(req)
        }
    }

    override fun initData() {
        super.initData()
        // The row is hidden on every initData call, whatever the account's unionId.
        binding.bindWeChatRow.visibility = View.GONE
        // accountInfo is typed nullable where it is read above, so user may be set to null when no
        // account is stored.
        viewModel?.user?.set(UserSession.getInstanceLazy().accountInfo)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    /**
     * BR.viewModel is the layout variable that receives this screen's view model.
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
