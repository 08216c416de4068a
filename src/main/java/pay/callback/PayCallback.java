package pay.callback;

/**
 * The outcome of one payment: success, or failure with a {@link PayResult} code and message.
 */
public interface PayCallback {

    void onSuccess(Object data);

    void onFailure(PayResult result);
}
