// Stand-in for Transferee (not served): shows a page's loading progress.
package com.hitomis.tilibrary.style;

import android.widget.FrameLayout;

public interface IProgressIndicator {
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    void onFinish(int position);
}
