package pay.launch;

/**
 * The order data the server gave for one payment, as text: Alipay's order string, or WeChat's
 * pay parameters as JSON.
 */
public class PayContext {
    public final String params;

    public PayContext(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
