/*
 * Wraps each fragment from FragmentStatePagerAdapter in a PageEntry that records the tab data the
 * page was built for. That record lets the pager tell kept, moved and removed pages apart after
 * the data changes. instantiateItem stores the entry by position, the other overrides unwrap the
 * fragment before calling the superclass, and destroyItem clears the slot.
 */
package com.selrovia.zhdd.module.find.sub1;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FixedPagerAdapter<T> extends FragmentStatePagerAdapter {

    public List<PageEntry> entries = new ArrayList();

    public FixedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // tab data at position: null when out of range.
    abstract public T itemAt(int position);

    abstract public int positionOf(T data);

    abstract public boolean isSameTab(T data1, T data2);


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot first means a destroyed page's entry is no longer found by
        // getItemPosition.
        entries.set(position, null);
        super.destroyItem(container, position, ((PageEntry) object).fragment);
    }


    @Override
    public int getItemPosition(Object object) {
        PageEntry entry = (PageEntry) object;
        // Suppose tabs [A, B, C] become [A, C, B]: the entry built for B at index 1 now meets C
        // there, so positionOf(B) returns 2 and the page moves. If B were removed, positionOf
        // returns -1, and POSITION_NONE has the page destroyed and rebuilt.
        if (entries.contains(entry)) {
            /* check if same position tab has been swapped */
            int index = entries.indexOf(entry);
            T itemAt = itemAt(index);
            if (itemAt != null && isSameTab((T) entry.data, itemAt)) {
                return POSITION_UNCHANGED;
            }

            /* check if tab has re-located or not */
            int position = positionOf((T) entry.data);
            return (position < 0) ? POSITION_NONE : position;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Padding with nulls lets set(position) work even when pages are created out of order.
        while (entries.size() <= position) {
            entries.add(null);
        }
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        PageEntry entry = new PageEntry(fragment, itemAt(position));
        entries.set(position, entry);
        return entry;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, ((PageEntry) object).fragment);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, ((PageEntry) object).fragment);
    }


    public class PageEntry {
        public Fragment fragment;
        public T data;

        public PageEntry(Fragment fragment, T data) {
            this.fragment = fragment;
            this.data = data;
        }
    }

}
