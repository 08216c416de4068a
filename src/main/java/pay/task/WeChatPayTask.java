/*
 * Sends a WeChat pay request built from the order provider and turns the asynchronous response
 * into a PayResult. The constructor creates the API and processes the activity's current intent.
 * start checks the client, checks the order, registers the app id and sends the request. The
 * outcome arrives later in onResp, through handleIntent or handleIntent2, and is then mapped to
 * success or a failure code.
 */
package pay.task;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.launch.WeixinChecker;
import pay.callback.PayCallbackBase;
import pay.params.WeChatOrderProvider;
import pay.callback.PayResult;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class WeChatPayTask extends PayCallbackBase<WeChatOrderProvider> implements IWXAPIEventHandler {
    public IWXAPI api;
    public WeakReference<Activity> activityRef;

    public WeChatPayTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // The API is created with a null app id here; the real id is registered in start from the
        // order's appId.
        api = WXAPIFactory.createWXAPI(activityRef.get(), null);
        // Processes the activity's launch intent at once, so a pay response carried by that intent
        // reaches onResp as soon as the task is built.
        api.handleIntent(activityRef.get().getIntent(), this);
    }

    @Override
    public void start() {
        // When this fails, the checker has already shown a toast, and the callback gets code -2.
        if (!WeixinChecker.checkWeixinAvailable()) {
            callback.onFailure(new PayResult(-2, "无法初始化支付平台"));
            return;
        }

        final WeChatOrderProvider provider = orderProvider.get();
        // A missing or invalid order is reported as -4, not as an init failure; the Alipay task
        // reports the same case as -2.
        if (provider == null || !provider.isValid()) {
            callback.onFailure(new PayResult(-4, "unknow error!"));
            return;
        }

        PayReq req = new PayReq();
        req.appId = provider.appId;
        req.partnerId = provider.partnerId;
        req.prepayId = provider.prepayId;
        req.packageValue = provider.packageValue;
        req.nonceStr = provider.nonceStr;
        req.timeStamp = provider.timeStamp;
        req.sign = provider.sign;

        // The app id from the order is registered before sendReq, so the request goes out under
        // that id.
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * Feeds a later intent, such as one delivered to an existing activity, into the API so its pay
     * response reaches onResp; it does nothing before the API exists.
     */
    public void handleIntent2(Intent intent) {
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // NOP
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Objects.requireNonNull(callback, "PayCallBack is Null");
        // Only pay-type responses are handled; any other response type is ignored, with no
        // callback.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            final BaseResp resp = baseResp;

            int result;
            String defaultMessage = "unknow error!";
            // User cancel gives 0, send failure, auth denial and general error give -1 with "支付失败"
            // as default text, -5 gives -2, and any other code gives -4.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 成功
                    callback.onSuccess(null);
                    return;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 取消
                    callback.onFailure(new PayResult(0, TextUtils.isEmpty(resp.errStr) ? "取消支付" : resp.errStr));
                    return;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 支付失败
                    result = -1;
                    defaultMessage = "支付失败";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // WECHAT INNER
                    // 一般错误
                    result = -1;
                    defaultMessage = "支付失败";
                    break;
                case -5:
                    // INNER
                    // 初始化失败
                    callback.onFailure(new PayResult(-2, TextUtils.isEmpty(resp.errStr) ? "无法初始化支付平台" : resp.errStr));
                    return;
                default:
                    // UNKNOW
                    // 未知错误
                    result = -4;
                    break;
            }

            // errStr wins when it is present. For example, ERR_COMM with an empty errStr becomes
            // PayResult(-1, "支付失败").
            callback.onFailure(new PayResult(result, TextUtils.isEmpty(resp.errStr) ? defaultMessage : resp.errStr));
        }
    }
}
