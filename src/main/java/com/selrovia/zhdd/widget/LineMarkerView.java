/*
 * Builds the popup shown over a touched point of an MPAndroidChart line chart. The constructor
 * creates small white text on a rounded, translucent black background. It puts that text inside
 * the inflated layout's root group, or straight into the marker when the root is not a group.
 * setType chooses the count label. Each refreshContent writes the entry's day (when its data is a
 * CharLineBean) and its value, and getOffset places the marker centred above the point.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.selrovia.zhdd.model.vo.bean.CharLineBean;

/**
 * The data centre chart's marker: the day and its count, named after the chart's type (1 visits,
 * 2 visitors, 3 shares), above the touched point.
 */
public class LineMarkerView extends MarkerView {

    private final TextView content;
    /**
     * Defaults to 1, so counts carry the visits label until setType is called.
     */
    private int type = 1;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        content.setTextSize(12);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        content.setBackground(background);
        // Padding is 6 dp on the sides and half that above and below, for example 18 px and 9 px
        // at density 3.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, pad / 2);
        // The inflated layout's first child, if there is one, hosts the text so the text sits
        // inside that layout.
        View root = getChildCount() > 0 ? getChildAt(0) : null;
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(content);
        } else {
            addView(content);
        }
    }

    /** The chart's type: 1 visits, 2 visitors, 3 shares. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Any type other than 2 or 3, including unexpected values, falls back to the visits label.
        String label = type == 2 ? "访客" : type == 3 ? "分享" : "访问";
        String day = e.getData() instanceof CharLineBean ? ((CharLineBean) e.getData()).getDataTime() : null;
        // The value is truncated to an int, so 12.9 shows as 12. Without a day, only the label
        // line shows.
        content.setText((day == null ? "" : day + "\n") + label + "：" + (int) e.getY());
        // The text is set before the base call so the marker is measured and laid out with its new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the touched point.
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }
}
