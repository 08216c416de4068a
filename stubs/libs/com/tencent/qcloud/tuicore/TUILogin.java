// Stand-in for Tencent TUIKit (not served): there is no IM service here, so no user is ever logged in and logging out succeeds.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    public static boolean isUserLogined() {
        return false;
    }

    public static void logout(TUICallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
