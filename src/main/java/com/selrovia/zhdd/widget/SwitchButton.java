/*
 * A SwitchCompat subclass that adds no behaviour. Its three constructors pass straight to the
 * base, so it inflates from layouts and takes styles like any SwitchCompat.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's on/off switch (checked state and its change listener).
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
