/*
 * Supplies the fragments for a pager of shop tabs and picks each fragment class from the tab's
 * banner id. It also gives FixedPagerAdapter the tab lookups it needs to keep, move or rebuild
 * pages. The adapter holds the caller's list rather than a copy, so edits to that list take effect
 * only after notifyDataSetChanged makes the pager ask again for getCount and getItemPosition.
 */
package com.selrovia.zhdd.module.find;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean;
import com.selrovia.zhdd.module.course.LiveV3Fragment;
import com.selrovia.zhdd.module.find.sub1.FixedPagerAdapter;
import com.selrovia.zhdd.module.youliao.child.YouLiaoChildFragment;
import com.selrovia.zhdd.module.youliao.child.YouLiaoEventFragment;

import java.util.List;

public class FixedShopPagerAdapterIml extends FixedPagerAdapter<ShopTabBean> {

    public List<ShopTabBean> tabs;

    public FixedShopPagerAdapterIml(FragmentManager fm, List<ShopTabBean> labels) {
        super(fm);
        this.tabs = labels;
    }

    @Override
    public Fragment getItem(int position) {
        ShopTabBean dto = tabs.get(position);
        // Banner id 13 builds a live fragment with fixed arguments and ignores the tab, 14 builds
        // an event fragment for the tab, and every other id builds the default child fragment.
        if (dto.getBannerId() == 13) {
            return LiveV3Fragment.Companion.newInstance("4", false);
        } else if (dto.getBannerId() == 14) {
            return YouLiaoEventFragment.Companion.newInstance(tabs.get(position));
        } else {
            return YouLiaoChildFragment.Companion.newInstance(tabs.get(position));
        }
    }

    @Override
    public boolean isSameTab(ShopTabBean data1, ShopTabBean data2) {
        return TextUtils.equals(data1.getCateName(), data2.getCateName());
    }

    @Override
    public int positionOf(ShopTabBean data) {
        return tabs.indexOf(data);
    }

    @Override
    public ShopTabBean itemAt(int position) {
        return tabs.size() > position ? tabs.get(position) : null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

}
