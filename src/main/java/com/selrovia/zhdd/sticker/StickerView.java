/*
 * Keeps a list of stickers drawn over the layout's children and routes touches to them. A down on
 * a sticker is intercepted and makes it current. Later moves change that sticker's matrix: one
 * finger translates it, and two fingers scale and rotate it about their midpoint. The last* fields
 * carry the previous pointer state from one event to the next, so every move applies only the
 * change since the last one.
 */
package com.selrovia.zhdd.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that draws stickers over its children. A sticker is dragged with one finger and scaled
 * and turned with two; the touched one is outlined. The outline is left out of snapshots
 * ({@link #prepareForSnapshot()} … {@link #finishSnapshot()}).
 */
public class StickerView extends FrameLayout {

    /** Where {@link #addSticker} puts a new sticker; flags may be combined, e.g. RIGHT | BOTTOM. */
    public static final int CENTER = 1, TOP = 1 << 1, LEFT = 1 << 2, RIGHT = 1 << 3, BOTTOM = 1 << 4;

    /**
     * Kept in adding order: later stickers draw on top, and find searches from the end so the
     * topmost one wins.
     */
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawableSticker current;
    /**
     * While true, dispatchDraw skips the outline; set and cleared by the snapshot pair.
     */
    private boolean snapshot;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // A 2 dp white stroke, converted to pixels by the display density.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void addSticker(DrawableSticker sticker, int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Before layout the view has no size to fit against, so the call is retried after the
            // next layout pass.
            post(() -> addSticker(sticker, position));
            return;
        }
        // Scaled down to fit half the view, then placed by the position flags.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        float w = sticker.getWidth() * scale, h = sticker.getHeight() * scale;
        // Example: a 1000×800 view and an 800×400 sticker give scale min(1, 500/800, 400/400) =
        // 0.625, so w = 500 and h = 250, centred at (250, 275).
        float x = (getWidth() - w) / 2, y = (getHeight() - h) / 2;
        if ((position & LEFT) != 0) x = 0;
        // RIGHT is checked after LEFT, so RIGHT wins if both are set; CENTER sets no bit that is
        // tested, because centring is the default.
        if ((position & RIGHT) != 0) x = getWidth() - w;
        if ((position & TOP) != 0) y = 0;
        if ((position & BOTTOM) != 0) y = getHeight() - h;
        // setScale replaces any earlier matrix, so the sticker is placed from scratch.
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(x, y);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Hides the outline so that the view can be captured as it will look. */
    public void prepareForSnapshot() {
        snapshot = true;
        invalidate();
    }

    public void finishSnapshot() {
        snapshot = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) sticker.draw(canvas);
        // The outline is drawn after all stickers so that it is never covered.
        if (current != null && !snapshot) canvas.drawRect(current.mappedBounds(), borderPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down that lands on a sticker is taken from the children, so touches elsewhere
        // still reach them.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && find(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap on empty space clears current, which removes the outline, and returning
                // false stops this gesture's later events.
                current = find(ev.getX(), ev.getY());
                lastX = ev.getX();
                lastY = ev.getY();
                invalidate();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (ev.getPointerCount() == 2) {
                    // The baseline comes from the first two pointers only; a third finger does not
                    // reset it.
                    lastDistance = distance(ev);
                    lastAngle = angle(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (ev.getPointerCount() >= 2) {
                    float d = distance(ev), a = angle(ev);
                    float cx = (ev.getX(0) + ev.getX(1)) / 2, cy = (ev.getY(0) + ev.getY(1)) / 2;
                    // The guard avoids dividing by zero when both fingers start at the same point.
                    // Example: fingers moving from 100 to 150 px apart scale the sticker by 1.5
                    // about their midpoint.
                    if (lastDistance > 0) current.matrix.postScale(d / lastDistance, d / lastDistance, cx, cy);
                    current.matrix.postRotate(a - lastAngle, cx, cy);
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    current.matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays becomes the drag baseline, so one-finger dragging
                // continues without a jump: index 1 if pointer 0 lifted, otherwise 0.
                int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(remaining);
                lastY = ev.getY(remaining);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private DrawableSticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }

    private static float angle(MotionEvent ev) {
        // The angle of the line between the two fingers, in degrees; move events apply only its
        // change.
        return (float) Math.toDegrees(Math.atan2(ev.getY(0) - ev.getY(1), ev.getX(0) - ev.getX(1)));
    }
}
