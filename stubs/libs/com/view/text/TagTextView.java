// Stand-in for TagTextView (not served): a TextView whose text is led by image tags, a given space apart.
package com.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class TagTextView extends AppCompatTextView {
    private int[] mTags = new int[0];
    private int mSpace;
    private CharSequence mContent = "";
    private boolean mApplying;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextTag(int[] tagRes) {
        mTags = tagRes == null ? new int[0] : tagRes;
        apply();
    }

    public void setTextSpace(int space) {
        mSpace = space;
        apply();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mApplying) mContent = text == null ? "" : text;
        super.setText(text, type);
        if (!mApplying && mTags != null && mTags.length > 0) apply();
    }

    private void apply() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int lineHeight = getLineHeight();
        for (int res : mTags) {
            Drawable d = ContextCompat.getDrawable(getContext(), res);
            if (d == null) continue;
            int h = lineHeight;
            int w = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * h / d.getIntrinsicHeight() : h;
            d.setBounds(0, 0, w + mSpace, h);
            int start = builder.length();
            builder.append("\uFFFC");
            builder.setSpan(new ImageSpan(new SpaceDrawable(d, mSpace), ImageSpan.ALIGN_BASELINE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(mContent);
        mApplying = true;
        super.setText(builder, BufferType.SPANNABLE);
        mApplying = false;
    }

    // Draws the tag and leaves the space after it.
    private static final class SpaceDrawable extends android.graphics.drawable.LayerDrawable {
        SpaceDrawable(Drawable tag, int space) {
            super(new Drawable[]{tag});
            setLayerInset(0, 0, 0, space, 0);
            setBounds(tag.getBounds());
        }
    }
}
