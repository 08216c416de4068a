// Stand-in for GeneralRoundLayout (not served): clips a view to rounded corners, radius from the layout's corner_radius attribute.
package com.minminaya.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

final class GeneralRoundViewImpl {
    static void round(View view, AttributeSet attrs) {
        Context context = view.getContext();
        int attr = context.getResources().getIdentifier("corner_radius", "attr", context.getPackageName());
        if (attrs == null || attr == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        final float radius = a.getDimension(0, 0f);
        a.recycle();
        if (radius <= 0) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
