package pay.launch;

/** The pay platforms: Alipay and WeChat Pay. */
public enum PayChannel {
    ALI,
    WEIXIN
}
