/*
 * Shows an aspect-ratio choice as centered text, using its label or else a width:height string,
 * and draws a filled dot under the text while the view is selected. The ratio comes from styled
 * attributes in the constructor or later from setAspectRatio. Both paths compute the float ratio
 * the same way and refresh the text, while applyColor sets the dot color and a selected/unselected
 * text color list.
 */
package com.ralrafen.ucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ralrafen.ucrop.model.AspectRatio;

import androidx.core.content.ContextCompat;

import app.ucrop.ColorIds;
import app.ucrop.DimenIds;
import app.ucrop.StyleableIds;

import java.util.Locale;

public class AspectRatioTextView extends TextView {

    public final Rect clipBounds = new Rect();
    public float aspectRatio;
    public float ratioWidth;
    public float ratioHeight;
    public String ratioLabel;
    public int indicatorSize;
    public Paint indicatorPaint;


    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.aspectRatioAttrs);
        // readAttributes also recycles the array, so the array must not be touched after this
        // call.
        readAttributes(ta);
    }

    public final void applyColor(final int color) {
        if (indicatorPaint != null) {
            indicatorPaint.setColor(color);
        }
        // ColorStateList uses the first matching entry; the selected state comes first and the {0}
        // entry matches any state, so unselected text gets the inactive color.
        int[][] states = {
                new int[]{android.R.attr.state_selected},
                new int[]{0},
        };
        int[] colors = new int[]{
                color, ContextCompat.getColor(getContext(), ColorIds.inactiveTextColor)
        };
        setTextColor(new ColorStateList(states, colors));
    }

    public final void readAttributes(TypedArray attributes) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        ratioLabel = attributes.getString(StyleableIds.titleAttr);
        ratioWidth = attributes.getFloat(StyleableIds.ratioXAttr, 0.f);
        ratioHeight = attributes.getFloat(StyleableIds.ratioYAttr, 0.f);

        // A zero on either side leaves aspectRatio at 0 instead of an infinite or NaN quotient.
        if (ratioWidth != 0 && ratioHeight != 0) {
            aspectRatio = ratioWidth / ratioHeight;
        } else {
            aspectRatio = 0;
        }

        indicatorSize = getContext().getResources().getDimensionPixelSize(DimenIds.indicatorSize);
        // The paint is created before applyColor runs below, so its null check passes and the dot
        // gets the active color.
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);

        updateText();
        applyColor(getResources().getColor(ColorIds.activeColor));

        attributes.recycle();
    }

    public final void updateText() {
        if (!TextUtils.isEmpty(ratioLabel)) {
            setText(ratioLabel);
        } else {
            // Without a label the sides are truncated to integers, e.g. 16.0 and 9.0 give 16:9 but
            // a side of 1.5 shows as 1; Locale.US keeps the digits ASCII.
            setText(String.format(Locale.US, "%d:%d", (int) ratioWidth, (int) ratioHeight));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw a dot below the text while selected
        if (isSelected()) {
            canvas.getClipBounds(clipBounds);
            final float cx = (clipBounds.right - clipBounds.left) / 2.f;
            // The dot's center sits indicatorSize above the clip bottom, and the radius uses
            // integer division, so an indicatorSize of 5 px draws a 2 px radius.
            final int cy = clipBounds.bottom - indicatorSize;

            canvas.drawCircle(cx, cy, indicatorSize / 2, indicatorPaint);
        }
    }

    public void setActiveColor(final int color) {
        applyColor(color);
        invalidate();
    }

    public void setAspectRatio(final AspectRatio aspectRatio) {
        ratioLabel = aspectRatio.getLabel();
        ratioWidth = aspectRatio.getRatioWidth();
        ratioHeight = aspectRatio.getRatioHeight();

        if (ratioWidth != 0 && ratioHeight != 0) {
            this.aspectRatio = ratioWidth / ratioHeight;
        } else {
            this.aspectRatio = 0;
        }

        updateText();
    }

}
