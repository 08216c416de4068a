// Stand-in for Tencent LiteAV (not served): the SDK's app id (no licence service here).
package com.tencent.rtmp;

public class TXLiveBase {
    private static String sAppId;

    public static void setAppID(String appId) {
        sAppId = appId;
    }
}
