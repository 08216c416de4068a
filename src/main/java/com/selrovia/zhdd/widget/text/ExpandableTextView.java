/*
 * A text view that keeps its text in content and shows it either in full or cut to three lines
 * with a trailing ellipsis. Every change to the content or the status goes through render, which
 * sets the line limit and then the text. The built-in click listener toggles the status only while
 * needSelf is true. Setting another click listener on the view replaces this toggle.
 */
package com.selrovia.zhdd.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and, when it may handle taps itself ({@link #setNeedSelf}),
 * expands to the whole text on a tap and contracts again on the next.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int CONTRACT_LINES = 3;
    /**
     * Never null, because setContent stores null as an empty string.
     */
    private String content = "";
    /**
     * Starts contracted, so a new view shows at most three lines.
     */
    private ExpandStatus currStatus = ExpandStatus.STATUS_CONTRACT;
    private boolean needSelf;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ellipsis marks where the three-line cut falls.
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (needSelf) {
                setCurrStatus(currStatus == ExpandStatus.STATUS_EXPAND
                        ? ExpandStatus.STATUS_CONTRACT : ExpandStatus.STATUS_EXPAND);
            }
        });
        // Applies the three-line limit even before any content is set.
        render();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    public ExpandStatus getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(ExpandStatus status) {
        this.currStatus = status;
        render();
    }

    public boolean isNeedSelf() {
        return needSelf;
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    private void render() {
        // Expanded uses Integer.MAX_VALUE, which in effect removes the line limit.
        setMaxLines(currStatus == ExpandStatus.STATUS_EXPAND ? Integer.MAX_VALUE : CONTRACT_LINES);
        setText(content);
    }
}
