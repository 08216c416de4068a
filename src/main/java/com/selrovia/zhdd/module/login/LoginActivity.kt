/*
 * Login screen that turns view-model field changes into UI actions. When the terms are not
 * accepted, it shakes the agreement row and shows a toast. It starts a WeChat authorization
 * request and routes the WeChat result either into a token login or to the phone-binding screen.
 * initData builds the two-link agreement text, registers for push and saves the device token, ties
 * the login button to the phone and code inputs, and asks the link SDK for install parameters that
 * can fill the invite code. The observers must be attached in initViewObservable so that the view
 * model's later set calls reach them.
 */
package com.selrovia.zhdd.module.login

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.LogInBinding
import com.selrovia.zhdd.module.binding.BindingPhoneActivity
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import app.model.ToastUtils
import app.history.UserSession
import app.push.config.XgTokenKeys
import app.ui.form.CallbackHolder.ButtonBinder
import app.ui.form.CallbackHolder
import app.ui.form.FormValidityCallback
import app.ui.link.PrivacyPolicySpan
import app.ui.link.UserAgreementSpan
import app.util3.ClickTouchListener
import app.util3.PreferenceStore
import f.w.b.e.network.TokenManager
import pay.launch.WeixinChecker
import java.util.Arrays

class LoginActivity : BaseMVVMActivity<LogInBinding, LogInViewModel>() {
    override fun initViewObservable() {
        super.initViewObservable()
        // A null view model ends the method here, so none of the three observers is registered.
        val viewModel = viewModel ?: return
        // The new value is never read, so agreementTips works as an event trigger: each change
        // notification shakes the row and shows the toast again.
        viewModel.agreementTips.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                findViewById<LinearLayout>(R.id.agreemetLayout).startAnimation(AnimationUtils.loadAnimation(this@LoginActivity, R.anim.shake))
                ToastUtils.showToast(getString(R.string.check_agrement_tips))
            }
        })
        // Also used only as a trigger; each notification sends a new WeChat authorization request
        // through loginWithWechat.
        viewModel.wechatLogin
                .addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, i: Int) {
                        loginWithWechat()
                    }
                })
        viewModel.wechatBean.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                val wechatBean = viewModel.wechatBean.get()
                // The check is true unless the token is exactly an empty string, so a null bean or
                // a null token also takes the login path. Only an empty token leads to phone
                // binding.
                if (wechatBean?.token?.isEmpty() != true) {
                    UserSession.getInstance().isLoggedOut = false
                    // The token is stored before getUserInfo is called, so it is in place for that
                    // call; a null token is stored as an empty string.
                    TokenManager.setToken(viewModel.wechatBean.get()?.token ?: "")
                    viewModel.getUserInfo()
                } else {
                    val bundle = Bundle()
                    // The whole bean goes to the binding screen as a serializable extra under
                    // "WECHAT_PARAMS".
                    bundle.putSerializable("WECHAT_PARAMS", viewModel.wechatBean.get())
                    viewModel.startActivity(BindingPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    private val clickTimes = LongArray(3)

    /**
     * 友盟Link
     */
    private fun initUmengLink() {
        // In onInstall the link is passed back to handleUMLinkURI with this same listener, so a
        // resolved link then arrives in onLink.
        MobclickLink.getInstallParams(this, object : UMLinkListener {
            override fun onError(error: String?) {
                val log = "onError--" + error
            }

            override fun onInstall(params: HashMap<String, String>?, link: Uri?) {
                val log = "onInstall---" + params
                MobclickLink.handleUMLinkURI(this@LoginActivity, link, this)
            }

            override fun onLink(path: String?, params: HashMap<String, String>?) {
                // Copies the "user_id" parameter into inviteCode; if the parameter or the map is
                // missing, inviteCode is set to null.
                viewModel?.inviteCode?.set(params?.get("user_id"))
            }
        })
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()
        val text = resources.getString(R.string.agreement_tips_note)
        val spanText = SpannableStringBuilder(text)
        // The span offsets depend on the string resource: characters 0 to 7 open the user
        // agreement and characters 8 to the end open the privacy policy. If the text is shorter
        // than 8 characters, setSpan throws.
        spanText.setSpan(UserAgreementSpan(), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(PrivacyPolicySpan(), 8, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the clickable spans to receive taps, and a transparent
        // highlight hides the pressed-link background.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        binding.titleText.text = spanText

        // Push registration runs each time initData runs, and each successful registration
        // overwrites the saved token.
        initPush()
        //初始化按钮绑定输入框
        ButtonBinder(binding.loginButton)
            .bindEditTexts(ArrayList<EditText>(
                Arrays.asList(binding.phoneEdit, binding.codeEdit)))
        CallbackHolder.callback = object : FormValidityCallback {
            override fun onFormValid(isAllFilled: Boolean) {
            }
        }
        viewModel?.codeMessage?.set("发送验证码")
        binding.wechatText.setOnTouchListener(ClickTouchListener {
        })
        initUmengLink()
    }

    private fun configurePush() {
        // 开启原生厂商推送
        XGPushConfig.setMiPushAppId(this, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(this, "YOUR_MI_PUSH_APP_KEY")
        XGPushConfig.setOppoPushAppId(this, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(this, "YOUR_OPPO_PUSH_APP_KEY")
        XGPushConfig.enableOtherPush(this, true)
        // 注册统一推送
        XGPushManager.registerPush(this, LoginActivity.PushRegisterCallback())
    }

    @SuppressLint("CheckResult")
    private fun initPush() {
        configurePush()
    }

    /**
     * On success, the device token is saved as a string under XgTokenKeys.xgTokenKey. On failure,
     * the message is built but not stored.
     */
    private class PushRegisterCallback : XGIOperateCallback {
        override fun onSuccess(data: Any, flag: Int) {
            val s = "注册成功，设备token为：" + data
            PreferenceStore.putString(XgTokenKeys.xgTokenKey, data.toString())
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            val s = "注册失败，错误码：" + errCode + ",错误信息：" + msg
        }
    }

    /**
     * 微信登录
     */
    private fun loginWithWechat() {

        // If WeChat is not available, the method does nothing and no request is sent.
        if (WeixinChecker.checkWeixinAvailable()) {
            val wxAPI = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true)
            wxAPI.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks for access to the user's profile, and the timestamp
            // state is returned with the SDK's response.
            req.scope = "snsapi_userinfo"
            req.state = System.currentTimeMillis().toString()
            wxAPI.sendReq(req)
        }
    }
}
