// Stand-in for GeneralRoundLayout (not served): a FrameLayout with rounded corners.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class GeneralRoundFrameLayout extends FrameLayout {
    public GeneralRoundFrameLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GeneralRoundViewImpl.round(this, attrs);
    }
}
