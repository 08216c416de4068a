/*
 * Static entry points for payment. Each Alipay or WeChat method funnels into pay, which opens
 * PayActivity for a result, passing the channel, the raw parameter string and an optional extra
 * Bundle.
 */
package pay.launch;

import android.app.Activity;
import android.os.Bundle;

import com.selrovia.zhdd.component.pay.PayActivity;


public class PayLauncher {

    /**
     * 支付宝支付入口
     */
    public static void payAlipay(Activity activity, String payContext) {
        // Passes a null bundle, so no extra data rides along with the launch.
        payAlipayWithBundle(activity, payContext, null);
    }

    public static void payAlipayWithBundle(Activity activity, String payParams, Bundle bundle) {
        pay(activity, PayChannel.ALI, payParams, bundle);
    }

    /**
     * 微信支付入口
     */
    public static void payWeixin(Activity activity, String payContext) {
        payWeixinWithBundle(activity, payContext, null);
    }

    public static void payWeixinWithBundle(Activity activity, String payParams, Bundle bundle) {
        pay(activity, PayChannel.WEIXIN, payParams, bundle);
    }

    /**
     * Every launch here uses this one request code, so the calling activity's onActivityResult can
     * spot the payment result by 1010.
     */
    private static final int REQUEST_CODE = 1010;

    public static void pay(Activity activity, PayChannel channel, String payParams, Bundle bundle) {
        PayActivity.startForResult(activity, channel, payParams, bundle, REQUEST_CODE);
    }

}
