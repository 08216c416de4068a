/*
 * Wraps the map that Alipay's payV2 call returns, so that each of its three values reads as a
 * string that is never null.
 */
package pay.launch;

import java.util.Map;

/** Alipay's payV2 answer: resultStatus (9000 paid, 8000 processing, 6001 cancelled, …) and memo. */
public class AliPayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public AliPayResult(Map<String, String> raw) {
        // A null map leaves all three fields empty, and a missing or null key leaves only its own
        // field empty.
        if (raw == null) return;
        if (raw.get("resultStatus") != null) resultStatus = raw.get("resultStatus");
        if (raw.get("result") != null) result = raw.get("result");
        if (raw.get("memo") != null) memo = raw.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
