package pay.callback;

/**
 * A failed payment: 0 cancelled, -1 failed, -2 platform not ready, -3 still processing, -4 unknown.
 */
public class PayResult {
    public final int code;
    public final String msg;

    public PayResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
