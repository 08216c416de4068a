// Stand-in for Tencent TPNS push (not served): there is no push service here, so registering fails and unregistering succeeds, answered on the main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static final int ERROR_NO_SERVICE = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(context, ERROR_NO_SERVICE, "push service unavailable"));
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(context, 0));
    }
}
