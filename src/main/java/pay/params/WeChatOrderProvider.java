/*
 * Reads WeChat Pay's order fields from the JSON text in a PayContext, checks that the fields the
 * pay call needs are set, and hands itself on as a PayOrderProvider.
 */
package pay.params;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import pay.callback.PayOrderProvider;
import pay.launch.PayContext;

/** WeChat Pay's order, read from the server's pay parameters (JSON of WeChatPayBean). */
public class WeChatOrderProvider {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public WeChatOrderProvider(PayContext context) {
        // A null context or empty text leaves every field null, so isValid returns false.
        if (context == null || TextUtils.isEmpty(context.params)) return;
        try {
            JsonObject json = JsonParser.parseString(context.params).getAsJsonObject();
            appId = text(json, "appid");
            partnerId = text(json, "partnerid");
            prepayId = text(json, "prepayid");
            packageValue = text(json, "package");
            nonceStr = text(json, "noncestr");
            timeStamp = text(json, "timestamp");
            sign = text(json, "sign");
        } catch (RuntimeException ignored) {
            // Not pay parameters: the order stays invalid.
        }
    }

    /**
     * A missing key or a JSON null gives null, and a JSON number such as 42 comes back as the text
     * "42".
     */
    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /**
     * Six of the seven fields must be non-empty, and packageValue is left out of this check.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign);
    }

    public PayOrderProvider<WeChatOrderProvider> toProvider() {
        return () -> this;
    }
}
