/*
 * A numeric EditText that draws its own row of square boxes in place of the usual text. The
 * constructor limits input to numbers and to itemCount characters, hides the cursor and removes
 * the background. onDraw lays out itemCount boxes centred in the view and draws each entered
 * character, or a dot, in its box. setPasswordHidden switches between characters and dots and
 * redraws.
 */
package com.selrovia.zhdd.widget.pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input of {@link #getItemCount()} boxes, one digit per box, optionally shown as dots.
 */
public class PinView extends AppCompatEditText {

    private static final int DEFAULT_ITEM_COUNT = 6;
    /**
     * Fixed at 6. The same value caps the input length and sets the number of boxes.
     */
    private final int itemCount = DEFAULT_ITEM_COUNT;
    private boolean passwordHidden;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set in XML, so this length cap is the only filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setCursorVisible(false);
        // With no background, only the drawn box outlines mark out the field.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setPasswordHidden(boolean hidden) {
        passwordHidden = hidden;
        invalidate();
    }

    /**
     * super.onDraw is not called, so the EditText's own text never appears; only the boxes and
     * their contents do.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The box side is the smaller of the per-box width share and the content height. For
        // example, 600 px wide with an 8 dp gap at density 3 (24 px): (600 - 120) / 6 = 80 px,
        // unless the height is smaller.
        float side = Math.min((width - gap * (itemCount - 1)) / itemCount, getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the row horizontally within the padding. The next line centres the boxes
        // vertically in the full view height, not the padded height.
        float left = getPaddingLeft() + (width - side * itemCount - gap * (itemCount - 1)) / 2;
        float top = (getHeight() - side) / 2;
        CharSequence text = getText() == null ? "" : getText();
        // The text paint follows the EditText's current text colour and size, so XML textColor and
        // textSize apply inside the boxes.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < itemCount; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            // Boxes beyond the entered length are drawn empty.
            if (i < text.length()) {
                if (passwordHidden) {
                    // Draws a dot of 4 dp radius in the text colour.
                    canvas.drawCircle(box.centerX(), box.centerY(), 4 * density, textPaint);
                } else {
                    // Centres the glyph vertically. Ascent is negative, so subtracting half of
                    // (descent + ascent) moves the baseline below the box centre.
                    float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
                }
            }
        }
    }
}
