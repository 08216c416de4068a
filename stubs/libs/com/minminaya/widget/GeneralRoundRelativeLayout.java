// Stand-in for GeneralRoundLayout (not served): a RelativeLayout with rounded corners.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class GeneralRoundRelativeLayout extends RelativeLayout {
    public GeneralRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GeneralRoundViewImpl.round(this, attrs);
    }
}
