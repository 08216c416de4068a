/*
 * A selectable item view built on Selector. It inflates a title-plus-indicator layout, reads its
 * label, colour, size and indicator resources from a TypedArray, and fades the indicator in or out
 * as its selection changes. onCreateView applies the values stored by onBindView, so they appear
 * only if onBindView ran first. One animator is created on selection and reversed on deselection,
 * so the two fades share it.
 */
package com.selrovia.zhdd.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.modules.chatroom.widget.radio.Selector;
import com.selrovia.zhdd.R;

public class ResourceTypeSelector extends Selector {
    private TextView titleText;
    private ImageView indicatorIcon;
    private String label, subLabel;
    private int iconResId, preIndicatorResId, norIndicatorResId;
    private int textColor, textSize, subTextSize;
    private boolean hasSubText;
    /**
     * Holds the latest fade-in. A deselect without any prior select finds null and leaves the icon
     * at its starting alpha of 0.
     */
    private ValueAnimator indicatorAnimator;

    public ResourceTypeSelector(Context context) {
        super(context);
    }

    public ResourceTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourceTypeSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateView() {
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.resource_type_item_layout, null);
        titleText = view.findViewById(R.id.tvTitle);
        indicatorIcon = view.findViewById(R.id.iv_selector);
        applyStyle(label, subLabel, iconResId, norIndicatorResId, preIndicatorResId, textColor, textSize);
        return view;
    }

    /**
     * The null checks cover calls made before the views exist. The indicator starts at alpha 0, so
     * the first selection fades it up from hidden.
     */
    private void applyStyle(String text, String tvSubResId, int iconResId, int indicatorResIdNorId, int indicatorResIdPreId, int textColor, int textSize) {
        if (titleText != null) {
            titleText.setText(text);
            // The stored integer is read as sp; the default of 15 gives 15sp text.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            titleText.setTextColor(textColor);
        }
        if (indicatorIcon != null) {
            indicatorIcon.setImageResource(indicatorResIdNorId);
            indicatorIcon.setAlpha(0);
        }
    }

    @Override
    public void onBindView(TypedArray ta) {
        // Attributes are read by position in the supplied TypedArray, so these indices must match
        // the styleable it came from. Missing values default to colour #FF222222, size 15 and sub
        // size 12.
        label = ta.getString(6);
        iconResId = ta.getResourceId(0, 0);
        preIndicatorResId = ta.getResourceId(2, 0);
        norIndicatorResId = ta.getResourceId(1, 0);
        textColor = ta.getColor(7, Color.parseColor("#FF222222"));
        textSize = ta.getInteger(8, 15);
        hasSubText = ta.getBoolean(3, false);
        // The sub label and its size are read only when the flag is set; otherwise they keep their
        // earlier values.
        if (hasSubText) {
            subLabel = ta.getString(4);
            subTextSize = ta.getInteger(9, 12);
        }
    }

    @Override
    public void onSwitchSelected(boolean isSelect) {
        if (isSelect) {
            fadeInIndicator();
        } else {
            fadeOutIndicator();
        }
    }

    private void fadeInIndicator() {
        if (indicatorIcon == null) {
            return;
        }
        // Each selection builds a new 0–255 animator running 300 ms, which matches the 0–255 range
        // of ImageView.setAlpha(int).
        indicatorAnimator = ValueAnimator.ofInt(0, 255);
        indicatorAnimator.setDuration(300);
        indicatorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        indicatorAnimator.addUpdateListener(animation -> updateIndicatorAlpha(animation));
        indicatorAnimator.start();
    }

    private void fadeOutIndicator() {
        if (indicatorIcon == null) {
            return;
        }
        if (indicatorAnimator != null) {
            // reverse runs the fade-in backwards from its current point, so a deselect during a
            // fade-in returns smoothly to 0.
            indicatorAnimator.reverse();
        }
    }

    private void updateIndicatorAlpha(ValueAnimator animation) {
        // The value is an Integer because the animator was built with ofInt.
        int alpha = (int) animation.getAnimatedValue();
        indicatorIcon.setAlpha(alpha);
    }

    public void setTvSub(String tvSub){
        this.subLabel = tvSub;
    }
}
