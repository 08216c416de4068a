// Stand-in for Tencent TPNS push (not served): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
