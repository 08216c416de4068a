package pay.callback;

import lib.shared.base.pay.PayCallback;

/**
 * PayDispatcher sets the callback and the provider before it calls start.
 */
public interface PayHandler<T> {

    void start();

    void setCallback(PayCallback callback);

    void setProvider(PayOrderProvider<T> orderProvider);
}
