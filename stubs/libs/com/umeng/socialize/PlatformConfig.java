// Stand-in for Umeng share (not served): platform keys, kept in memory.
package com.umeng.socialize;

public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sFileProvider;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        sFileProvider = authority;
    }
}
