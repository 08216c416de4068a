// Stand-in for ShapeView (not served): a TextView with a built shape background and text colour.
package com.zhdd.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhdd.shape.builder.ShapeDrawableBuilder;
import com.zhdd.shape.builder.TextColorBuilder;

public class ShapeTextView extends TextView {
    private final ShapeDrawableBuilder mShapeDrawableBuilder;
    private final TextColorBuilder mTextColorBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        mTextColorBuilder = new TextColorBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return mTextColorBuilder;
    }
}
