/*
 * Supplies one PromotionChildFragment per promotion to a fixed fragment pager. The page count,
 * item lookup and tab identity all read the shared promotions list. Two entries count as the same
 * tab when their start times are equal.
 */
package com.selrovia.zhdd.module.course.hall;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovia.zhdd.model.vo.bean.PromotionBean;
import com.selrovia.zhdd.module.course.hall.child.PromotionChildFragment;
import com.selrovia.zhdd.module.find.sub1.FixedPagerAdapter;

import java.util.List;

public class PromotionFixedPagerAdapterIml extends FixedPagerAdapter<PromotionBean> {
    /**
     * Every method reads this list live, so replacing or mutating it changes the page count and
     * the lookups.
     */
    public List<PromotionBean> promotions;

    @Override
    public int getCount() {
        return promotions.size();
    }

    public PromotionFixedPagerAdapterIml(FragmentManager fm, List<PromotionBean> promotions) {
        super(fm);
        this.promotions = promotions;
    }

    @Override
    public int positionOf(PromotionBean data) {
        return promotions.indexOf(data);
    }

    @Override
    public PromotionBean itemAt(int position) {
        // Positions at or past the end of the list give null rather than throwing.
        if (promotions.size() > position) {
            return promotions.get(position);
        }
        return null;
    }

    @Override
    public boolean isSameTab(PromotionBean oldItem, PromotionBean item) {
        // TextUtils.equals treats two null start times as equal, so two promotions without a start
        // time count as the same tab.
        return TextUtils.equals(oldItem.getStartTime(), item.getStartTime());
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the promotion at that position.
        return PromotionChildFragment.Companion.newInstance(promotions.get(position));
    }
}
