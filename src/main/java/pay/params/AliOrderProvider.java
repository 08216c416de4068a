/*
 * Holds the order string taken from a PayContext and hands itself to the pay code as a
 * PayOrderProvider.
 */
package pay.params;

import android.text.TextUtils;

import pay.callback.PayOrderProvider;
import pay.launch.PayContext;

/** Alipay's order: the signed order string from the server. */
public class AliOrderProvider {
    public final String orderInfo;

    public AliOrderProvider(PayContext context) {
        this.orderInfo = context == null ? null : context.params;
    }

    /**
     * A null context and an empty string both count as invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(orderInfo);
    }

    public PayOrderProvider<AliOrderProvider> toProvider() {
        return () -> this;
    }
}
