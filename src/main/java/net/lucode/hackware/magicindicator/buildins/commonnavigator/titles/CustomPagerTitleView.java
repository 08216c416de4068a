package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;

import p.a.a.a.c;

public class CustomPagerTitleView extends SimplePagerTitleView {
    public int selectedTextColor;
    public int normalTextColor;
    //正常背景颜色
    public int normalBackRes;
    //选中背景颜色
    public int selectedBackRes;

    public CustomPagerTitleView(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        this.setGravity(17);
        // One line only, so long titles end with an ellipsis instead of wrapping.
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void a(int index, int totalCount) {
        this.setTextColor(this.b);
        // Cleared here so bold does not outlive the selection.
        this.getPaint().setFakeBoldText(false);
        // 0 means unset and falls back to c.a, so 0 cannot be used to remove the background.
        setBackgroundResource(normalBackRes == 0 ? c.a : normalBackRes);
    }

    @Override
    public void c(int index, int totalCount) {
        this.setTextColor(this.a_4);
        this.getPaint().setFakeBoldText(true);
        // Same rule as the normal state: 0 falls back to c.b.
        setBackgroundResource(selectedBackRes == 0 ? c.b : selectedBackRes);
    }

    public int getNormalTextColor() {
        return this.normalTextColor;
    }

    public int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public int getmNormalBackRes() {
        return normalBackRes;
    }

    public int getmSelectedBackRes() {
        return selectedBackRes;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Leaving this at 0 keeps the fallback background from c.a.
     */
    public void setmNormalBackRes(int normalBackRes) {
        this.normalBackRes = normalBackRes;
    }

    /**
     * Leaving this at 0 keeps the fallback background from c.b.
     */
    public void setmSelectedBackRes(int selectedBackRes) {
        this.selectedBackRes = selectedBackRes;
    }
}
