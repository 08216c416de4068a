// Stand-in for Matisse (not served; the app's fork): lets the app style the picker's status bar and title bar.
package com.zhihu.matisse;

import android.app.Activity;
import android.view.View;

public interface StatusBarFuture {
    void onStatusBar(Activity activity, View titleBar);
}
