/*
 * NestedScrollView that never intercepts touch events, so each gesture goes first to the child
 * under the finger.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class PostFixedNestedScrollView extends NestedScrollView {
    public PostFixedNestedScrollView(Context context) {
        super(context);
    }

    public PostFixedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostFixedNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * Returning false stops this view from taking over drags; it scrolls only from events its
     * children leave unconsumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

}
