/*
 * Draws a faint, tiled watermark as a Drawable. The logo is scaled into a grid of square cells,
 * count per row, and each copy is rotated about its cell's centre. All drawing is clipped to the
 * drawable's bounds. setAlpha and setColorFilter change the one shared paint, replacing the
 * starting alpha of 40 out of 255.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A watermark background: the logo, turned by {@code degrees}, repeated over the whole area,
 * {@code count} across, faint.
 */
public class WaterMarkBg extends Drawable {

    private final Bitmap logo;
    private final int degrees;
    private final int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public WaterMarkBg(Context context, Bitmap logo, int degrees, int count) {
        this.logo = logo;
        this.degrees = degrees;
        // Keeps at least one cell per row, so a zero or negative count cannot divide by zero.
        this.count = Math.max(1, count);
        paint.setAlpha(40);
    }

    @Override
    public void draw(Canvas canvas) {
        if (logo == null) return;
        Rect bounds = getBounds();
        // For example, 1080 px wide with count 4 gives 270 px cells and a 135 px wide logo, with
        // its height taken from the bitmap's aspect ratio.
        float cell = (float) bounds.width() / count;
        float size = cell / 2;
        // Math.max(1, width) avoids dividing by zero for a zero-width bitmap.
        float height = size * logo.getHeight() / Math.max(1, logo.getWidth());
        canvas.save();
        canvas.clipRect(bounds);
        // Tiles start at the top-left corner and run up to one cell past the right and bottom
        // edges, so the partly visible last row and column are filled. The clip trims the
        // overflow.
        for (float y = bounds.top; y < bounds.bottom + cell; y += cell) {
            for (float x = bounds.left; x < bounds.right + cell; x += cell) {
                canvas.save();
                canvas.rotate(degrees, x + cell / 2, y + cell / 2);
                float left = x + (cell - size) / 2, top = y + (cell - height) / 2;
                // A null source rectangle draws the whole bitmap, scaled into the target
                // rectangle.
                canvas.drawBitmap(logo, null, new RectF(left, top, left + size, top + height), paint);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the logos are faint and leave gaps between them.
        return PixelFormat.TRANSLUCENT;
    }
}
