/*
 * Carries the channel, order parameters and optional callback that PayDispatcher reads to build
 * the order provider and pay task.
 */
package pay.launch;

import pay.callback.PayCallback;

public class PayRequest {
    public PayContext payParams;
    public PayChannel channel;
    public PayCallback callback;

    public PayRequest(PayChannel channel, PayContext payParams) {
        this.channel = channel;
        this.payParams = payParams;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
