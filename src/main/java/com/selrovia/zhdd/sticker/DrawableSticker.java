/*
 * Holds one sticker picture and the matrix that places it on a StickerView. The view edits the
 * matrix directly, and draw, mappedBounds and contains all read that same matrix, so drawing,
 * outline and hit testing move together.
 */
package com.selrovia.zhdd.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A picture placed on a {@link StickerView}: the drawable and where it sits (its matrix).
 */
public class DrawableSticker {

    private static final int FALLBACK_SIZE = 200;
    final Drawable drawable;
    final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds sit at the origin in the sticker's own space, and the matrix alone moves them on
        // screen.
        if (drawable != null) drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        return drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : FALLBACK_SIZE;
    }

    public int getHeight() {
        return drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : FALLBACK_SIZE;
    }

    void draw(Canvas canvas) {
        if (drawable == null) return;
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The sticker's outline on the view. */
    RectF mappedBounds() {
        // For a turned sticker this is the upright box around it, which is larger than the sticker
        // itself.
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(r);
        return r;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale has no inverse, so such a sticker is never hit.
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        // Maps the touch back into the unscaled sticker, so a turned sticker is hit by its own
        // rectangle rather than by its outline box.
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
