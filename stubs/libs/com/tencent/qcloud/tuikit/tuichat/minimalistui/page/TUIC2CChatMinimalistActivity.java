// Stand-in for Tencent TUIKit (not served): the one-to-one chat screen; without an IM service it only says so.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TUIC2CChatMinimalistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Chat is not available");
        setContentView(text);
    }
}
