// Stand-in for AndroidAutoSize (not served): debug logging.
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {
    public static void d(String message) {
        Log.d("AndroidAutoSize", message);
    }
}
