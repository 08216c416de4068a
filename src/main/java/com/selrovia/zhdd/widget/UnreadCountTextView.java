/*
 * Styles a text view as a count badge at construction: white, centred text on a red background
 * with rounded ends, and 4 dp padding on the sides but none above or below. The class has no count
 * logic; callers set the text themselves.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The red unread-count badge: white centred text on a red pill.
 */
public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F5222D"));
        // The corner radius is 9 dp, so a badge 18 dp tall gets fully round ends.
        badge.setCornerRadius(context.getResources().getDisplayMetrics().density * 9);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 4);
        setPadding(pad, 0, pad, 0);
    }
}
