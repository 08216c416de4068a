package pay.callback;

/**
 * Base of the channel tasks: keeps the callback and the order provider that PayDispatcher sets.
 */
public abstract class PayCallbackBase<T> implements PayHandler<T> {
    protected PayCallback callback;
    protected PayOrderProvider<T> orderProvider;

    @Override
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setProvider(PayOrderProvider<T> orderProvider) {
        this.orderProvider = orderProvider;
    }
}
