/*
 * Supplies one EventSubChildFragment per event level in list order, and gives FixedPagerAdapter
 * the lookups it uses to keep or move pages after the list changes.
 */
package com.selrovia.zhdd.module.find.sub1;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovia.zhdd.model.vo.bean.EventLevelBean;
import com.selrovia.zhdd.module.event.v2.EventSubChildFragment;

import java.util.List;

public class EventChildPagerAdapterIml extends FixedPagerAdapter<EventLevelBean> {

    public List<EventLevelBean> items;

    public EventChildPagerAdapterIml(FragmentManager fm, List<EventLevelBean> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return EventSubChildFragment.Companion.newInstance(items.get(position));
    }

    @Override
    public boolean isSameTab(EventLevelBean data1, EventLevelBean data2) {
        // Two levels count as the same tab when their category names match, and TextUtils.equals
        // treats two null names as equal.
        return TextUtils.equals(data1.getCateName(), data2.getCateName());
    }

    @Override
    public int positionOf(EventLevelBean data) {
        return items.indexOf(data);
    }

    @Override
    public EventLevelBean itemAt(int position) {
        // A position at or past the end yields null, and getItemPosition in the base class then
        // falls through to positionOf.
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
