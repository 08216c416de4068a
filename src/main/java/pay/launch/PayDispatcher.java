/*
 * Turns a PayRequest into a running payment. It picks the Alipay or WeChat task and order provider
 * from the request's channel. The callback is wired onto the task, then the provider, and then
 * start is called.
 */
package pay.launch;

import android.app.Activity;

import pay.task.AliPayTask;
import pay.task.WeChatPayTask;
import pay.callback.PayHandler;
import pay.callback.PayOrderProvider;
import pay.params.AliOrderProvider;
import pay.params.WeChatOrderProvider;

public class PayDispatcher {
    public PayRequest request;
    public Activity activity;
    public PayHandler handler;

    public PayDispatcher(Activity activity, PayRequest request) {
        this.request = request;
        this.activity = activity;
    }

    /**
     * Only ALI and WEIXIN give a handler; any other channel returns null, and no callback is
     * attached then.
     */
    public final PayHandler createHandler() {
        PayChannel channel = request.channel;
        PayHandler handler = null;
        if (channel == PayChannel.ALI) {
            handler = new AliPayTask(activity);
            handler.setCallback(request.callback);
        } else if (channel == PayChannel.WEIXIN) {
            handler = new WeChatPayTask(activity);
            handler.setCallback(request.callback);
        }
        return handler;
    }

    /**
     * Wraps the request's PayContext in the channel's order type and exposes it as a provider;
     * other channels give null.
     */
    public final PayOrderProvider createOrder() {
        PayRequest request = this.request;
        PayChannel channel = request.channel;
        if (channel == PayChannel.ALI) {
            return new AliOrderProvider(request.payParams).toProvider();
        } else if (channel == PayChannel.WEIXIN) {
            return new WeChatOrderProvider(request.payParams).toProvider();
        } else {
            return null;
        }
    }

    public PayHandler getHandler() {
        return handler;
    }

    /**
     * The provider must be set before start, because AliPayTask reads it in run and WeChatPayTask
     * reads it in start. The handler is kept in the field so getHandler can return it later.
     */
    public void pay() {
        PayOrderProvider orderProvider = createOrder();
        handler = createHandler();
        handler.setProvider(orderProvider);
        handler.start();
    }
}
