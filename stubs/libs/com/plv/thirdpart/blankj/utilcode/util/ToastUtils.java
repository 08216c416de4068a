// Stand-in for the Polyv copy of blankj utilcode (not served): a short toast in the running application.
package com.plv.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    public static void showShort(CharSequence text) {
        Application app = application();
        if (app != null) Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
