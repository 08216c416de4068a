// Stand-in for ShapeView (not served): holds a ShapeTextView's text colour until intoTextColor() applies it.
package com.zhdd.shape.builder;

import android.widget.TextView;

public final class TextColorBuilder {
    private final TextView mTextView;
    private int mTextColor;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public TextColorBuilder setNormalTextColor(int color) {
        return setTextColor(color);
    }

    public void intoTextColor() {
        mTextView.setTextColor(mTextColor);
    }
}
