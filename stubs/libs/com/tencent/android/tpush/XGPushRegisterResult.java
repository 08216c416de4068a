// Stand-in for Tencent TPNS push (not served): a registration's device token.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
