/*
 * A centered, single-line pager title that shows selection through text color and background only.
 * onSelected applies the inherited selected color and the pager_title_resource_linked_bg drawable.
 * onDeselected restores the normal color and clears the background. Unlike the other custom
 * titles, it never switches the text to fake bold.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.selrovia.zhdd.R;

public class ResourceLinkedPagerTitleView extends SimplePagerTitleView {
    public int selectedTextColor;
    public int normalTextColor;

    public ResourceLinkedPagerTitleView(Context context) {
        super(context);
        // Because initView runs inside the constructor, each instance is already centered and
        // single-line before any selection callback.
        this.initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER);
        this.setSingleLine();
        // Long titles are cut with a trailing ellipsis rather than wrapped onto a second line.
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        this.setTextColor(this.mNormalColor);
        // Resource 0 removes the background, so only the selected title carries pager_title_resource_linked_bg.
        this.setBackgroundResource(0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        this.setTextColor(this.mSelectedColor);
        // The drawable is set again on every selection because onDeselected removes it each time.
        this.setBackgroundResource(R.drawable.pager_title_resource_linked_bg);
    }

    public int getNormalTextColor() {
        return this.normalTextColor;
    }

    public int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }
}
