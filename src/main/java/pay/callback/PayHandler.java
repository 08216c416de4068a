/*
 * Payment runner that takes a callback and an order provider, then starts paying.
 */
package pay.callback;


public interface PayHandler<T> {

    void start();

    void setCallback(PayCallback callback);

    void setProvider(PayOrderProvider<T> orderProvider);
}
