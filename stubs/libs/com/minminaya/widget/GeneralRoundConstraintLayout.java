// Stand-in for GeneralRoundLayout (not served): a ConstraintLayout with rounded corners.
package com.minminaya.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GeneralRoundConstraintLayout extends ConstraintLayout {
    public GeneralRoundConstraintLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GeneralRoundViewImpl.round(this, attrs);
    }
}
