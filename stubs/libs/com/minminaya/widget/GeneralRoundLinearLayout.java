// Stand-in for GeneralRoundLayout (not served): a LinearLayout with rounded corners.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class GeneralRoundLinearLayout extends LinearLayout {
    public GeneralRoundLinearLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GeneralRoundViewImpl.round(this, attrs);
    }
}
