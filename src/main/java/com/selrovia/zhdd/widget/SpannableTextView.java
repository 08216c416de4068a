/*
 * TextView that ends its text with a suffix set through setExchangeCoins and draws that suffix in
 * a fixed color and size. When the last line is ellipsized, onDraw rewrites the text with "..." in
 * the middle, and later draws trim characters beside it until the layout stops ellipsizing. Each
 * rewrite calls setText from onDraw, so fitting takes several draw passes, and the text that fits
 * is cached under cacheKey.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public class SpannableTextView extends AppCompatTextView {
    public String cacheKey;
    public final String ellipsis = "...";
    public boolean middleEllipsized = false;
    public AbsoluteSizeSpan suffixSizeSpan;
    public ForegroundColorSpan suffixColorSpan;
    public SpannableStringBuilder suffixBuilder;
    public String suffix = null;
    /**
     * Maps cacheKey, the text plus suffix that was set, to the string that last fitted without
     * ellipsis.
     */
    public HashMap<String, String> cache = new HashMap<>();
    public SpannableTextView(Context context) {
        super(context);
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpans();
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpans();
    }


    /**
     * 每次从中部省略号较长的一侧去掉一个字符，共去掉ellipsisCount个，再拼上后缀
     *
     * @return 处理后的字符串
     */
    public final String trimMiddleEllipsis(CharSequence text, int ellipsisCount, int suffixLen) {
        // Drops the suffix, then removes ellipsisCount characters one at a time beside the first
        // "...", taking each from the longer side and from the left on ties. For example,
        // "abc...hij" becomes "ab...hij", and the field suffix is then appended. The text must
        // already hold "...", as middleEllipsize leaves it.
        int limit = ellipsisCount;
        int offset;
        CharSequence raw = text.subSequence(0, text.length() - suffixLen);

        while (limit > 0) {
            offset = raw.toString().indexOf(ellipsis);
            int lengthA = raw.subSequence(0, offset).length();
            int lengthB = raw.subSequence(offset + ellipsis.length(), raw.length()).length();

            if (lengthA >= lengthB) {

                String a = raw.subSequence(0, offset - 1).toString();
                String b = raw.subSequence(offset, raw.length()).toString();
                raw = a + b;
            } else {
                String a = raw.subSequence(0, offset + ellipsis.length()).toString();
                String b = raw.subSequence(offset + ellipsis.length() + 1, raw.length()).toString();
                raw = a + b;
            }
            limit--;
        }
        raw += suffix;
        return raw.toString();
    }

    public final void initSpans() {
        suffixBuilder = new SpannableStringBuilder();
        suffixColorSpan = new ForegroundColorSpan(Color.parseColor("#698EFA"));
        // The suffix size is 11 dp rounded to whole pixels, for example 33 px at density 3.
        suffixSizeSpan = new AbsoluteSizeSpan((int) (11 * getContext().getResources().getDisplayMetrics().density + 0.5f));
    }

    public final String middleEllipsize(CharSequence text, int suffixLen) {
        middleEllipsized = true;
        // Replaces the four characters around the middle of the part before the suffix with "...".
        // For "abcdefghij" with suffix "XY", middle is 5 and the result is "abc...hijXY".
        int middle = (text.length() - suffixLen) / 2;
        String a = text.subSequence(0, middle - 2) + ellipsis;
        String b = text.subSequence(middle + 2, text.length()).toString();
        return a + b;
    }

    public final void appendSuffix(final CharSequence str, final int suffixLen) {
        suffixBuilder.append(str);
        int end = suffixBuilder.toString().trim().length();
        int start = end - suffixLen;
        suffixBuilder.setSpan(suffixColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        suffixBuilder.setSpan(suffixSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(suffixBuilder);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (!TextUtils.isEmpty(suffix)) {
            CharSequence raw = getText();
            suffixBuilder.clear();
            CharSequence target;

            int suffixLen = suffix.length(); // 最后一段的字符长度

            //判断是否是中部省略形式
            final int ellipsisCount = getLayout().getEllipsisCount(getLineCount() - 1);

            //检测到省略号但没有超过指定的字数后，进行偏移，如果是检测到省略号，就在文字中部添加省略号
            if (ellipsisCount > 0 && cache.get(cacheKey) == null) {
                if (middleEllipsized) {
                    target = trimMiddleEllipsis(raw, ellipsisCount, suffixLen);
                } else {
                    target = middleEllipsize(raw, suffixLen);
                }
            }
              else {
                target = raw.subSequence(0, raw.length() - suffixLen) + suffix;
                cache.put(cacheKey, target.toString());
            }
            appendSuffix(target, suffixLen);
        }






        super.onDraw(canvas);
    }

    /**
     * Stores a non-empty rate as the suffix and shows the current text with it appended, or the
     * cached text for that text and suffix. An empty rate leaves the text and suffix unchanged.
     */
    public void setExchangeCoins(String rate) {
        middleEllipsized = false;

        if (!TextUtils.isEmpty(rate)) {
            suffix = rate;
        } else {
            return;
        }
        cacheKey = getText() + suffix;
        if(cache.get(cacheKey)!=null){
            setText(cache.get(cacheKey));
        } else{
            setText(cacheKey);
        }

        invalidate();

    }

}
