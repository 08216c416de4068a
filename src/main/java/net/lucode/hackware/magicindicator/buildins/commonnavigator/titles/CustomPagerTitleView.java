package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.selrovia.zhdd.R;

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
        this.setGravity(Gravity.CENTER);
        // One line only, so long titles end with an ellipsis instead of wrapping.
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.setTextColor(this.mNormalColor);
        // Cleared here so bold does not outlive the selection.
        this.getPaint().setFakeBoldText(false);
        // 0 means unset and falls back to pager_title_normal_bg, so 0 cannot be used to remove the background.
        setBackgroundResource(normalBackRes == 0 ? R.drawable.pager_title_normal_bg : normalBackRes);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.setTextColor(this.mSelectedColor);
        this.getPaint().setFakeBoldText(true);
        // Same rule as the normal state: 0 falls back to pager_title_selected_bg.
        setBackgroundResource(selectedBackRes == 0 ? R.drawable.pager_title_selected_bg : selectedBackRes);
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
     * Leaving this at 0 keeps the fallback background from R.drawable.pager_title_normal_bg.
     */
    public void setmNormalBackRes(int normalBackRes) {
        this.normalBackRes = normalBackRes;
    }

    /**
     * Leaving this at 0 keeps the fallback background from R.drawable.pager_title_selected_bg.
     */
    public void setmSelectedBackRes(int selectedBackRes) {
        this.selectedBackRes = selectedBackRes;
    }
}
